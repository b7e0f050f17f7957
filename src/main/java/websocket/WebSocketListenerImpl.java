package websocket;

import android.util.Log;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.ws.WebSocket;
import com.squareup.okhttp.ws.WebSocketListener;

import java.io.IOException;

/**
 * Adapter from OkHttp's WebSocket listener to the owning client. On open it stores the socket so
 * sends and disconnects can reach it, and it forwards messages and close events to the client's
 * hooks. For a failure it picks a registered FailureHandler by the response's HTTP status. Pongs
 * are only logged.
 */
class WebSocketListenerImpl implements WebSocketListener {

    final AbstractWebSocketClient owner;

    WebSocketListenerImpl(AbstractWebSocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        owner.webSocket = webSocket;
        owner.onOpened(webSocket, response);
        Log.i(AbstractWebSocketClient.TAG, "open: ");
    }

    @Override
    public void onFailure(IOException e, Response response) {
        // A failure without a response, such as a network error, always goes to onFailed.
        if (response != null && owner.failureHandlers.containsKey(response.code())) {
            owner.failureHandlers.get(response.code()).onFailure(e, response);
        } else {
            owner.onFailed(e, response);
        }
        Log.i(AbstractWebSocketClient.TAG, "failure message: " + e.toString());
    }

    @Override
    public void onMessage(com.squareup.okhttp.ResponseBody j) {
        owner.onMessageReceived(j);
    }

    @Override
    public void onPong(okio.Buffer f) {
        Log.i(AbstractWebSocketClient.TAG, "onpong: " + f.toString());
    }

    @Override
    public void onClose(int i, String s) {
        owner.onClosed(i, s);
        Log.i(AbstractWebSocketClient.TAG, "onclose: " + (s == null ? "" : s));
    }
}
