/*
 * A click handler for the invite screen that calls onBackPressed on the Activity passed in at
 * construction. It does not reach the Activity through the screen.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class StreamInviteBackListener implements View.OnClickListener {
    final StreamInviteScreen screen;
    final Activity activity;

    StreamInviteBackListener(StreamInviteScreen screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
