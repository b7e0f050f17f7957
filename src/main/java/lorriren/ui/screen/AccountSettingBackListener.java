/*
 * Click handler that turns any click into the hosting activity's back action, exactly as if the
 * system back button had been pressed.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class AccountSettingBackListener implements View.OnClickListener {
    final AccountSettingScreen screen;
    final Activity activity;

    AccountSettingBackListener(AccountSettingScreen screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
