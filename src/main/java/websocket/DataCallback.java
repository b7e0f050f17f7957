package websocket;

/**
 * Receives each pending message string that WebSocketManager drains from the service.
 */
public interface DataCallback {
    void onData(String dataType);
}
