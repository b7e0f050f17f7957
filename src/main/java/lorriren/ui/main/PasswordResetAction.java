/*
 * Handles the answer from the forgot-password dialog: true opens the guide screen from the
 * presenter's activity, and false does nothing.
 */
package lorriren.ui.main;

import lorriren.util.AppNavigator;

class PasswordResetAction implements rx.functions.Action1<Boolean> {
    final MinePresenter presenter;

    PasswordResetAction(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Boolean s) {
        onResetConfirmed(s);
    }

    public void onResetConfirmed(Boolean s) {
        if (s) {
            AppNavigator.openGuide(this.presenter.activity);
        }
    }
}
