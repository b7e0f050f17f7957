package lorriren.opengl.util;

/**
 * What a running job sees of its own execution: whether it was cancelled, and a hook that runs
 * on cancel.
 */
public interface JobContext {
    boolean isCancelled();

    /**
     * Replaces the previous listener; null removes it. Set on a job that is already cancelled,
     * the listener runs at once.
     */
    void setCancelListener(CancelListener listener);
}
