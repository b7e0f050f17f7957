package lorriren.testing;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.IOException;

import server.ApiServer;

/**
 * Base of the tests that run the app: starts the API server's replacement on 127.0.0.1 and points
 * the app at it before App.onCreate reads the addresses.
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

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }
}
