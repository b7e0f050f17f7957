/*
 * Base WebSocket client built on OkHttp. The constructor creates the HTTP client and the listener.
 * connect first runs a disconnect on an IO thread and then, on the main thread, opens a new call
 * that carries credential headers. The listener routes open, message, close and failure events
 * back to the protected hooks that subclasses override. Credentials and the last URL are static,
 * so every instance shares them. webSocket is set by the listener on open and cleared on
 * disconnect, and lock guards its use.
 */
package websocket;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ws.WebSocket;
import com.squareup.okhttp.ws.WebSocketCall;
import com.squareup.okhttp.ws.WebSocketListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public abstract class AbstractWebSocketClient {

    /**
     * ConnectAction updates this after each connect, and RedirectHandler resolves Location headers
     * against it.
     */
    public static String lastUrl = "";

    public static String apiVersion = "20151026";
    private static String token;
    private static long uid;
    public static String TAG = AbstractWebSocketClient.class.getName();
    /**
     * Guards webSocket between sendPing and DisconnectAction, which run on different threads.
     */
    protected Object lock = new Object();
    OkHttpClient client;
    WebSocketCall call;
    WebSocket webSocket;
    WebSocketListener listener;
    /**
     * Set while a connect is in flight; connect calls made in that time are ignored until
     * ConnectAction clears the flag.
     */
    volatile boolean connecting = false;
    /**
     * Maps the HTTP status of a failed handshake to a handler; a status with no handler goes to
     * onFailed.
     */
    HashMap<Integer, FailureHandler> failureHandlers = new HashMap<>();

    private String userAgent() {
        String version = "";
        int build = -1;
        String model = Build.MODEL;
        int os_api = Build.VERSION.SDK_INT;

        String carrier;
        if (TextUtils.isEmpty("")) {
            carrier = "";
        } else {
            carrier = "";
        }
        // Version and carrier are empty and build is -1 here, so only the model and the API level
        // vary between devices.
        String userAgent = String.format("GalleryApp/%s (Android;%d;%s;%d;%s)", version, build, model, os_api, carrier);
        return userAgent;
    }

    /**
     * Being static, these apply to every client and to the next createCall.
     */
    public static void setCredentials(String apiVersion, String token, long uid) {
        AbstractWebSocketClient.apiVersion = apiVersion;
        AbstractWebSocketClient.token = token;
        AbstractWebSocketClient.uid = uid;
    }

    public AbstractWebSocketClient() {
        init();
    }

    public void addFailureHandler(int code, FailureHandler handler) {
        failureHandlers.put(code, handler);
    }


    /**
     * Sends a one-byte ping payload only while a socket is open; errors are logged, not thrown.
     */
    public void sendPing() {
        synchronized (lock) {
            if (webSocket != null) {
                okio.Buffer ping = new okio.Buffer();
                ping.writeByte(1);
                try {
                    webSocket.sendPing(ping);
                } catch (Exception e) {
                    Log.i(TAG, e.getMessage());
                }

            }
        }
    }

    /**
     * A call made while another connect is pending is dropped, not queued. The old call and socket
     * are closed before the new call is created.
     */
    public void connect(String url) {
        if (!connecting) {
            connecting = true;
            disconnect(1000, "disconnect before connect").observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ConnectAction(this, url));
        }
    }


    public rx.Observable<Void> disconnect(final int code, final String reason) {
        // Nothing is closed until something subscribes, and the work then runs on the IO
        // scheduler.
        return rx.Observable.create(new DisconnectAction(this, code, reason)).subscribeOn(rx.schedulers.Schedulers.io());
    }


    protected void onOpened(WebSocket webSocket, Response response) {

    }


    protected void onClosed(int code, String reason) {

    }

    protected void onFailed(IOException e, Response response) {

    }


    protected void onMessageReceived(com.squareup.okhttp.ResponseBody j) {

    }

    /**
     * Installs a TLS socket factory whose trust checks go to the platform trust manager; if that
     * setup throws, the client keeps its default factory. A read timeout of 0 means no timeout,
     * which suits a long-lived socket. Redirects are turned off so that 301 and 302 reach the
     * failure handlers instead of being followed.
     */
    protected OkHttpClient createClient() {
        OkHttpClient client = new OkHttpClient();
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new DefaultTrustManager(this)}, null);
            client.setSslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.setReadTimeout(0, TimeUnit.HOURS);
        client.setFollowSslRedirects(false);
        client.setFollowRedirects(false);
        return client;
    }

    /**
     * Each header is removed before it is added, so the request carries one value for it. With uid
     * 42 the x-uid header is "42", and the token is sent as a Bearer authorization.
     */
    protected WebSocketCall createCall(OkHttpClient client, String url) {
        return WebSocketCall.create(client, new Request.Builder().url(url)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", userAgent())
                .removeHeader("X-Api-Version")
                .addHeader("X-Api-Version", apiVersion)
                .removeHeader("Authorization")
                .addHeader("Authorization", "Bearer " + token)
                .removeHeader("x-uid")
                .addHeader("x-uid", uid + "")
                .build());
    }

    /**
     * This runs from the base constructor, before any subclass constructor body, so a createClient
     * override must not depend on subclass fields.
     */
    private void init() {
        listener = new WebSocketListenerImpl(this);
        client = createClient();
    }
}
