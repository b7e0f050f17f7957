/*
 * Subscribed to newStreamEvents; each event opens the new-stream screen through
 * StreamListFragment.openHome.
 */
package lorriren.ui.main;

class HomeAction implements rx.functions.Action1<Void> {
    final StreamListFragment fragment;

    HomeAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void v) {
        openHomeScreen(v);
    }

    public void openHomeScreen(Void v) {
        fragment.openHome();
    }
}
