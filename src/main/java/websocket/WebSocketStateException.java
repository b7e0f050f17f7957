package websocket;

/**
 * Thrown by WebSocketManager.getInstance when no instance exists.
 */
public class WebSocketStateException extends IllegalStateException{
    public WebSocketStateException(String message) {
        super(message);
    }
}
