/*
 * Each click on the attached view asks the stream list screen to show its new-stream bottom sheet.
 */
package lorriren.ui.main;

import android.view.View;

class StreamFabClickListener implements View.OnClickListener {
    final StreamListScreen screen;

    StreamFabClickListener(StreamListScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.showNewStreamSheet();
    }
}
