/*
 * A click handler that calls the preview screen activity's onBackPressed, so the activity's own
 * back behaviour decides the outcome.
 */
package lorriren.ui.screen;

import android.view.View;

class StreamPreviewBackListener implements View.OnClickListener {
    final StreamPreviewScreen screen;

    StreamPreviewBackListener(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.activity.onBackPressed();
    }
}
