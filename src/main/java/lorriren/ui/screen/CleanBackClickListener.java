/*
 * Click handler that routes a tap to the given Activity's onBackPressed, so the button behaves as
 * the system back key would.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class CleanBackClickListener implements View.OnClickListener {
    final CleanDuplicateScreen screen;
    final Activity activity;

    CleanBackClickListener(CleanDuplicateScreen screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
