/*
 * Back button handler for the profile screen; a tap calls the Activity's onBackPressed, the same
 * path as the system back key.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class ProfileBackClickListener implements View.OnClickListener {
    final MyProfileScreen screen;
    final Activity activity;

    ProfileBackClickListener(MyProfileScreen screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
