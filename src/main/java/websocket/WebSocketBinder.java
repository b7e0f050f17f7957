package websocket;

import android.os.RemoteException;

import lorriren.websocket.WebSocketAidlStub;

import java.util.ArrayList;
import java.util.List;

/**
 * Service side of the AIDL interface. The app process calls it to pass credentials, start or stop
 * the socket, and fetch the messages ServiceWebSocketClient has queued. getStatus reports the
 * queue length and getNames drains the queue, which is how WebSocketManager pulls data after a
 * broadcast.
 */
class WebSocketBinder extends WebSocketAidlStub {
    final WebSocketService service;

    WebSocketBinder(WebSocketService service) {
        this.service = service;
    }

    @Override
    public void sendPacket(int sequence, long packetId, boolean encoding,
                           float encodingType, double signature, String dataType)
            throws RemoteException {
    }

    @Override
    public List<String> getNames() throws RemoteException {
        // Copy and clear run under the Vector's own lock, which Vector.add also takes. A message
        // added by the socket thread therefore lands in this batch or the next one, not between
        // copy and clear.
        synchronized (service.pendingMessages) {
            List<String> names = new ArrayList<>();
            for (String pendingMessage : service.pendingMessages) {
                names.add(pendingMessage);
            }
            service.pendingMessages.clear();
            return names;
        }
    }

    @Override
    public int getStatus() throws RemoteException {// return the message count
        // Returns the queue length, not a connection status: for example 3 when three messages are
        // waiting.
        return service.pendingMessages.size();
    }

    @Override
    public void setEnabled(int type, boolean enabled) throws RemoteException {
        if (enabled) {
            service.client.userAgent();
        }
    }

    @Override
    public void saveEntry(String apiVersion, String token, long uid) throws RemoteException {
        AbstractWebSocketClient.setCredentials(apiVersion, token, uid);
    }

    @Override
    public void connect() throws RemoteException {
        service.client.setAutoReconnect(true);
        // Connects to serverUrl, using the credentials stored by saveEntry.
        service.client.connect(WebSocketService.serverUrl);
    }

    @Override
    public void disconnect() throws RemoteException {
        service.client.setAutoReconnect(false);
        // Subscribing is what starts the disconnect; its result is ignored.
        service.client.disconnect(1000, "websocket cancel").subscribe(new DisconnectSubscriber(this));
    }
}
