/*
 * Click handler on the stream menu's action view that emits a null Void on the screen's
 * closeClicks, reached through its StreamActionViewAction.
 */
package lorriren.ui.screen;

import android.view.View;

class StreamActionClickListener implements View.OnClickListener {
    final StreamActionViewAction action;

    StreamActionClickListener(StreamActionViewAction action) {
        this.action = action;
    }

    public void onClick(View view) {
        action.screen.closeClicks.onNext((Void) null);
    }
}
