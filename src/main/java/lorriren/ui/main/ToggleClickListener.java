/*
 * Click handler that asks the screen to show its new-stream sheet and emits nothing on any
 * subject.
 */
package lorriren.ui.main;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final StreamListScreen screen;

    ToggleClickListener(StreamListScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.showNewStreamSheet();
    }
}
