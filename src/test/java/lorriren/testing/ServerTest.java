package lorriren.testing;

import com.sun.net.httpserver.HttpServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import lorriren.app.SingletonBean;
import lorriren.ui.main.MainDataManager;
import rx.subjects.PublishSubject;

import server.ApiServer;
import server.WebSocketHub;
import websocket.WebSocketService;

/**
 * Base of the tests that run the app: starts the API server's replacement on 127.0.0.1 and points
 * the app (and the feedback SDK's stand-in) at it before App.onCreate reads the addresses. As Android would, a bindService to the
 * websocket service gets that service's binder.
 */
public abstract class ServerTest {
    protected static HttpServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ApiServer.start(0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("lorriren.api", base);
        System.setProperty("lorriren.media", base);
        System.setProperty("lorriren.ws", "ws://127.0.0.1:" + WebSocketHub.start() + "/ws");
        System.setProperty("umeng.fb", base + "/feedback");
    }

    @Before
    public void hostWebSocketService() {
        Application app = RuntimeEnvironment.getApplication();
        WebSocketService service = Robolectric.setupService(WebSocketService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WebSocketService.class), service.onBind(null));
    }

    /**
     * Android runs the app's next start in a new process. Here the next test's App is made in the
     * same class loader, so the one-instance guard of the singleton beans, the main screen's
     * "library loaded" state, Picasso and the websocket manager of the session are set back. Glide
     * stays: the previous test's loader threads may still call it, and a second initialisation
     * racing with them fails.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        Field constructed = SingletonBean.class.getDeclaredField("constructed");
        constructed.setAccessible(true);
        constructed.set(null, false);
        MainDataManager.initialized = false;
        MainDataManager.initSubject = PublishSubject.create();
        Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        Field socket = websocket.WebSocketManager.class.getDeclaredField("instance");
        socket.setAccessible(true);
        socket.set(null, null);
    }

    /** Lets the background work answer and the main thread show its results. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread, then until the condition holds, for at most 10 s; whether it came to hold. */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }

    public static void awaitTrue(BooleanSupplier condition) {
        assertTrue("timed out", await(condition));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }
}
