package websocket;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.text.TextUtils;

import lorriren.websocket.WebSocketAidl;

import java.util.List;

/**
 * App-side entry to the socket running in WebSocketService. init creates one instance holding the
 * credentials, connect starts and binds the service, and RemoteServiceConnection stores the AIDL
 * proxy and tells the service to connect. On a broadcast, WebSocketReceiver calls
 * dispatchPendingData or dispatchState, which pass results to the registered callbacks. disconnect
 * stops the service and drops the instance, so init must run again before getInstance works.
 */
public class WebSocketManager {

    private final static String TAG = WebSocketManager.class.toString();
    private final Context context;
    private static WebSocketManager instance = null;
    WebSocketAidl remoteService;
    private ServiceConnection serviceConnection;

    final String apiVersion;
    String token;
    long uid;

    private WebSocketManager(Context context, long appid, String apiVersion, String token,
                             long uid) {
        this.context = context;
        this.apiVersion = apiVersion;
        this.token = token;
        this.uid = uid;
    }


    /**
     * Only the first call's arguments are used; later calls return the existing instance unchanged
     * until disconnect clears it.
     */
    public static WebSocketManager init(Context context, long appid, String apiVersion,
                                        String token, long uid) {
        if (instance == null) {
            instance = new WebSocketManager(context, appid, apiVersion, token, uid);
        }
        return instance;
    }


    private DataCallback dataCallback = null;

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    private StateCallback stateCallback = null;

    public void setStateCallback(StateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    public static WebSocketManager getInstance() {
        // Thrown before init or after disconnect.
        if (instance == null) throw new WebSocketStateException("web socket do not init");
        return instance;
    }


    /**
     * Loops while the service reports queued messages and hands each drained batch to
     * dataCallback; it stops if the proxy is gone. dataCallback must be set first, because it is
     * called without a null check.
     */
    public void dispatchPendingData() throws RemoteException {
        while (pendingCount() > 0) {
            List<String> drainPendingData = drainPendingData();
            if (drainPendingData == null) return;
            for (String data : drainPendingData) {
                dataCallback.onData(data);
            }
        }
    }

    public void dispatchState(int state) {
        if (stateCallback != null) stateCallback.onState(state);
    }


    public void connect() {
        // Missing credentials mean the service is not started; a uid of 0 counts as not signed in.
        if (TextUtils.isEmpty(token) || uid == 0L) return;//service must authed
        Intent intent = new Intent(context, WebSocketService.class);
        context.startService(intent);
        // Unbinding the earlier connection first leaves only one binding alive when connect is
        // called twice.
        if (serviceConnection != null) context.unbindService(serviceConnection);
        serviceConnection = new RemoteServiceConnection(this);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void disconnect() {
        if (remoteService != null) {
            try {
                remoteService.disconnect();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(context, WebSocketService.class);
        if (serviceConnection != null) context.unbindService(serviceConnection);
        serviceConnection = null;
        context.stopService(intent);
        // Clearing the token makes a later connect on this object return early, and clearing the
        // static instance makes getInstance throw until init runs again.
        token = "";
        instance = null;
    }

    public void notifyNetworkChanged(int type, boolean enabled) throws RemoteException {
        if (remoteService != null) remoteService.setEnabled(type, enabled);
    }

    private List<String> drainPendingData() throws RemoteException {
        return remoteService != null ? remoteService.getNames() : null;
    }

    private int pendingCount() throws RemoteException {
        return remoteService != null ? remoteService.getStatus() : 0;
    }
}
