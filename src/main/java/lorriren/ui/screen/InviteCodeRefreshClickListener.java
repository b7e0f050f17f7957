/*
 * On click, emits a null Void signal on the screen's backEvents subject. It reads and changes no
 * other screen state.
 */
package lorriren.ui.screen;

import android.view.View;

class InviteCodeRefreshClickListener implements View.OnClickListener {
    final StreamInviteCodeScreen screen;

    InviteCodeRefreshClickListener(StreamInviteCodeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.backEvents.onNext((Void) null);
    }
}
