/*
 * Forwards each click to the screen's viewSubject, emitting the clicked view itself so subscribers
 * can tell which view was tapped.
 */
package lorriren.ui.screen;

import android.view.View;

class AccountSettingClickListener implements View.OnClickListener {
    final AccountSettingScreen screen;

    AccountSettingClickListener(AccountSettingScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        screen.viewSubject.onNext(view);
    }
}
