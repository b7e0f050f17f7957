/*
 * Rx action on friendsClicks that calls presenter.openPasswordSetting, which applies the password
 * checks before opening the secret stream.
 */
package lorriren.ui.main;

import android.view.View;

class PasswordClickAction implements rx.functions.Action1<View> {
    final MineFragment fragment;

    PasswordClickAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(View s) {
        onPasswordClicked(s);
    }

    public void onPasswordClicked(View view) {
        this.fragment.presenter.openPasswordSetting();
    }
}
