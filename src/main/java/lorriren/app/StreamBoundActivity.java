package lorriren.app;

/**
 * A screen that shows one stream. ActivityTracker.finishStreamActivities closes it when that
 * stream goes away.
 */
public interface StreamBoundActivity {
    long getStreamId();
}
