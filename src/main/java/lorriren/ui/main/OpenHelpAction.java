/*
 * Subscribed to searchEvents; each event calls openPrivacy, which opens the notification center
 * through AppNavigator.
 */
package lorriren.ui.main;

class OpenHelpAction implements rx.functions.Action1<Void> {
    final StreamListFragment fragment;

    OpenHelpAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void v) {
        openHelp(v);
    }

    public void openHelp(Void v) {
        this.fragment.viewModel.openPrivacy();
    }
}
