/*
 * Rx action on refreshEvents; each emission calls presenter.logout, which in turn calls the
 * feedback manager's showFeedback.
 */
package lorriren.ui.main;

class LogoutClickAction implements rx.functions.Action1<Void> {
    final MineFragment fragment;

    LogoutClickAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void aVoid) {
        onLogoutClicked(aVoid);
    }

    public void onLogoutClicked(Void aVoid) {
        this.fragment.presenter.logout();
    }
}
