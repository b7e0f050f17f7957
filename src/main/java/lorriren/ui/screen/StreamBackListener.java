/*
 * A click handler that calls onBackPressed on the screen's activity, leaving what happens next to
 * the activity's own back handling.
 */
package lorriren.ui.screen;

import android.view.View;

class StreamBackListener implements View.OnClickListener {
    final StreamScreen screen;

    StreamBackListener(StreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.activity.onBackPressed();
    }
}
