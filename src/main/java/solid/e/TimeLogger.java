/*
 * Static named timers that log elapsed milliseconds, active only while enabled. startTimer records
 * the current time under a tag, and stopTimer removes that entry and logs the difference. Access
 * to the map is synchronized on the class.
 */
package solid.e;

import java.util.HashMap;
import java.util.Map;

public class TimeLogger {
    private static volatile boolean enabled = false;
    private static long startTime;
    private static Map<String, Long> timers = new HashMap<>();

    public static void setEnabled(boolean enable) {
        enabled = enable;
        startTime = System.currentTimeMillis();
    }

    private synchronized static long logElapsed(String tag, long time) {
        long now = 0;
        if (enabled) {
            now = System.currentTimeMillis();
            Logger.i("TimeLogger", String.format("[%s] costs %s", tag, (now - time)));
        }
        return now;
    }


    public synchronized static void startTimer(String tag) {
        if (enabled) {
            // Starting a tag that is already running overwrites its start time.
            timers.put(tag, System.currentTimeMillis());
        }
    }

    public synchronized static void stopTimer(String tag) {
        // Stopping while disabled leaves any recorded start in the map.
        if (!enabled) return;

        Long startTime = timers.remove(tag);
        if (startTime == null) return;

        logElapsed(tag, startTime);
    }
}
