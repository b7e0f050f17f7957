/*
 * On click, emits on addFriendClicks only when the media adapter reports a selection; with nothing
 * selected the tap does nothing.
 */
package lorriren.ui.screen;

import android.view.View;

class StreamCreateClickListener implements View.OnClickListener {
    final NewStreamScreen screen;

    StreamCreateClickListener(NewStreamScreen screen) {
        this.screen = screen;
    }

    public void onClick(View v) {
        if (screen.mediaAdapter.hasSelection()) {
            screen.addFriendClicks.onNext((Void) null);
        }
    }
}
