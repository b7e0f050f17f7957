package lorriren.app;

/**
 * Marks a screen that is closed when the session ends, see ActivityTracker.finishClosableActivities.
 */
public interface ClosableActivity {
}
