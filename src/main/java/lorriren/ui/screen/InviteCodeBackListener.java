/*
 * A click handler that triggers back navigation through the screen's context. It does so only when
 * that context is an Activity; for any other context the click does nothing.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class InviteCodeBackListener implements View.OnClickListener {
    final StreamInviteCodeScreen screen;

    InviteCodeBackListener(StreamInviteCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (this.screen.context instanceof Activity) {
            ((Activity) this.screen.context).onBackPressed();
        }
    }
}
