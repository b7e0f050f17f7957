/*
 * Back button handler for the notification center; a tap calls the Activity's onBackPressed, the
 * same path as the system back key.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class NotificationBackClickListener implements View.OnClickListener {
    final NotificationCenterScreen screen;
    final Activity activity;

    NotificationBackClickListener(NotificationCenterScreen screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
