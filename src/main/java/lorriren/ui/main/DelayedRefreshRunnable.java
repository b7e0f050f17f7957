/*
 * ResumeCallback posts this 500 ms later; it calls deliver on the keys LocalStreamAction and
 * RemoteStreamAction listen on.
 */
package lorriren.ui.main;

class DelayedRefreshRunnable implements Runnable {
    final ResumeCallback callback;

    DelayedRefreshRunnable(ResumeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // eventBus stays null until bindObservables has run.
        if (callback.fragment.eventBus != null) {
            callback.fragment.eventBus.deliver(8192);
            callback.fragment.eventBus.deliver(8193);
        }
    }
}
