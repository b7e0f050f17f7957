/*
 * Click handler that turns any click into the hosting activity's back action, exactly as if the
 * system back button had been pressed.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class InviteContactBackListener implements View.OnClickListener {
    final InviteContactScreen screen;
    final Activity activity;

    InviteContactBackListener(InviteContactScreen screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
