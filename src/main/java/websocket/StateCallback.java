package websocket;

/**
 * Receives the state number carried by a "type_state" broadcast.
 */
public interface StateCallback {
    void onState(int state);
}
