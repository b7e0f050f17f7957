package lorriren.start;

import com.sun.net.httpserver.HttpServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.ApiServer;

/**
 * The start command (scripts/start.sh): runs the API server's replacement on 127.0.0.1, points the
 * app at it, and runs the app under Robolectric (LauncherRun). Arguments: [activity class]
 * [key=value extras...]; none opens the manifest's launcher.
 */
public final class Launcher {

    public static void main(String[] args) throws Exception {
        HttpServer server = ApiServer.start(0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("lorriren.api", base);
        System.setProperty("lorriren.media", base);
        System.setProperty("lorriren.ws", "ws://127.0.0.1:" + server.getAddress().getPort() + "/ws");
        System.setProperty("start.args", String.join("\n", args));
        Result result = new JUnitCore().run(LauncherRun.class);
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        server.stop(0);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
