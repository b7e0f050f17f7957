package websocket;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import lorriren.websocket.WebSocketAidlStub;

/**
 * Binding callback for WebSocketService. On connect it keeps the AIDL proxy in the manager, passes
 * the stored credentials and then asks the service to connect. Credentials must come first because
 * the socket request reads them when it is built. On disconnect it drops the proxy so the manager
 * stops calling it.
 */
class RemoteServiceConnection implements ServiceConnection {

    final WebSocketManager manager;

    RemoteServiceConnection(WebSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        manager.remoteService = WebSocketAidlStub.asInterface(service);
        try {
            manager.remoteService.saveEntry(manager.apiVersion, manager.token, manager.uid);
            manager.remoteService.connect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        manager.remoteService = null;
    }
}
