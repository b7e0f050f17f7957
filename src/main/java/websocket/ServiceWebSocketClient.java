package websocket;

import android.content.Intent;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.ws.WebSocket;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Client owned by WebSocketService that turns socket events into broadcasts with action
 * "lorriren.websocket". Each text message is queued in the service's pendingMessages and announced
 * with type "type_data", and opening the socket announces "type_state" with state 2002.
 * WebSocketReceiver handles these broadcasts and pulls the queued messages through the binder.
 */
class ServiceWebSocketClient extends ReconnectingWebSocketListener {
    final WebSocketService service;

    ServiceWebSocketClient(WebSocketService service) {
        this.service = service;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    protected void onMessageReceived(com.squareup.okhttp.ResponseBody j) {
        super.onMessageReceived(j);
        try {
            // The message is decoded with the default charset, and the body is closed in finally
            // whether reading succeeded or not.
            String message = j.source().readString(Charset.defaultCharset());
            service.pendingMessages.add(message);
            Intent intent = new Intent();
            intent.setAction("lorriren.websocket");
            intent.putExtra("type", "type_data");
            service.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (j != null) j.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    protected void onOpened(WebSocket webSocket, Response response) {
        super.onOpened(webSocket, response);
        Intent intent = new Intent();
        intent.setAction("lorriren.websocket");
        intent.putExtra("type", "type_state");
        intent.putExtra("state", 2002);
        service.sendBroadcast(intent);
    }
}
