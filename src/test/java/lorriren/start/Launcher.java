package lorriren.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (scripts/start.sh): runs LauncherRun, which starts the API server's replacement
 * on 127.0.0.1, points the app at it and runs the app under Robolectric. Arguments:
 * [--account=MOBILE:PASSWORD] [activity class] [key=value extras...] (key:long=, key:int= and
 * key:bool= give typed extras); no activity opens the manifest's launcher. An account is
 * registered and signed in through the app's own code first.
 */
public final class Launcher {

    public static void main(String[] args) {
        System.setProperty("start.args", String.join("\n", args));
        Result result = new JUnitCore().run(LauncherRun.class);
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
