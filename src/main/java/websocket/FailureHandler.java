package websocket;

import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Handles a failed WebSocket handshake for one registered HTTP status code.
 */
public interface FailureHandler {
    void onFailure(IOException e, Response response);
}
