/*
 * Forwards a click on the stream screen's back control to its activity's onBackPressed, as the
 * system back key would.
 */
package lorriren.ui.screen;

import android.view.View;

class StreamBackClickListener implements View.OnClickListener {
    final StreamScreen screen;

    StreamBackClickListener(StreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.activity.onBackPressed();
    }
}
