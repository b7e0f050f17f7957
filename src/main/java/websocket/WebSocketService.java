package websocket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import rx.subjects.PublishSubject;

import lorriren.websocket.WebSocketAidlStub;

import java.util.Vector;

/**
 * Android service that holds the socket client and the queue of received messages. It exposes both
 * to other processes through a WebSocketBinder created in onCreate. The client is built with the
 * service itself, so its broadcasts are sent from the service's context.
 */
public class WebSocketService extends Service {
    /**
     * The server address can be replaced by setting the system property "lorriren.ws".
     */
    public static String serverUrl = System.getProperty("lorriren.ws", "wss://ws.gallery.example/ws");

    public static String className = WebSocketService.class.getName();
    final ServiceWebSocketClient client = new ServiceWebSocketClient(this);
    public PublishSubject<Integer> connectionState = PublishSubject.create();
    Vector<String> pendingMessages = new Vector<>();
    private WebSocketAidlStub binder;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initBinder();

    }


    private void initBinder() {
        binder = new WebSocketBinder(this);
    }
}
