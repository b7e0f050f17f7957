/*
 * Runs from onResume once main data is initialized, and posts DelayedRefreshRunnable to the
 * fragment's handler 500 ms later.
 */
package lorriren.ui.main;

class ResumeCallback implements Refreshable {
    final StreamListFragment fragment;

    ResumeCallback(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refresh() {
        this.fragment.handler.postDelayed(new DelayedRefreshRunnable(this), 500L);
    }
}
