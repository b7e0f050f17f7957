/*
 * Back button handler for the settings screen; a tap calls the Activity's onBackPressed, just as
 * the system back key does.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class SettingBackClickListener implements View.OnClickListener {
    final MySettingScreen screen;
    final Activity activity;

    SettingBackClickListener(MySettingScreen screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
