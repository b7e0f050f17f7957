/*
 * A click handler for the invite-contact screen that triggers back navigation on the Activity
 * given to its constructor, letting that Activity's normal back handling run.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class StreamInviteContactBackListener implements View.OnClickListener {
    final StreamInviteContactScreen screen;
    final Activity activity;

    StreamInviteContactBackListener(StreamInviteContactScreen screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
