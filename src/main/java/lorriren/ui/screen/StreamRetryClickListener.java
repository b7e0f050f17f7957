/*
 * Each click emits a null Void on addMediaClicks, the same event CreateStreamClickListener sends.
 */
package lorriren.ui.screen;

import android.view.View;

class StreamRetryClickListener implements View.OnClickListener {
    final NewStreamScreen screen;

    StreamRetryClickListener(NewStreamScreen screen) {
        this.screen = screen;
    }

    public void onClick(View v) {
        screen.addMediaClicks.onNext((Void) null);
    }
}
