/*
 * Each click emits a null Void on the new stream screen's closeClicks stream, the same event the
 * menu action view sends.
 */
package lorriren.ui.screen;

import android.view.View;

class StreamRefreshClickListener implements View.OnClickListener {
    final NewStreamScreen screen;

    StreamRefreshClickListener(NewStreamScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        screen.closeClicks.onNext((Void) null);
    }
}
