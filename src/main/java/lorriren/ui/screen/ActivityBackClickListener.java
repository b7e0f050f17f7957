/*
 * Turns a click on the view into a back press on the stored activity, so the button acts like the
 * system back key.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class ActivityBackClickListener implements View.OnClickListener {
    final SecretStreamScreen screen;
    final Activity activity;


    ActivityBackClickListener(SecretStreamScreen screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
