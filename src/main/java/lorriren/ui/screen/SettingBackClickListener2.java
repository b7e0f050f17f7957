/*
 * Turns a click on the settings screen's view into a back press on the stored activity, matching
 * the system back key.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class SettingBackClickListener2 implements View.OnClickListener {
    final SettingScreen screen;
    final Activity activity;


    SettingBackClickListener2(SettingScreen screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
