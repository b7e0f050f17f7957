package lorriren.testing;

import com.sun.net.httpserver.HttpServer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import server.ApiServer;
import websocket.WebSocketService;

/**
 * Base of the tests that run the app: starts the API server's replacement on 127.0.0.1 and points
 * the app at it before App.onCreate reads the addresses. As Android would, a bindService to the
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
        System.setProperty("lorriren.ws", "ws://127.0.0.1:" + server.getAddress().getPort() + "/ws");
    }

    @Before
    public void hostWebSocketService() {
        Application app = RuntimeEnvironment.getApplication();
        WebSocketService service = Robolectric.setupService(WebSocketService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WebSocketService.class), service.onBind(null));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }
}
