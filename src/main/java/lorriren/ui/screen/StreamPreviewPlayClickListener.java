/*
 * A click handler that cancels the screen's edit mode when a slide controller exists and is
 * editing. In any other state the click is ignored.
 */
package lorriren.ui.screen;

import android.view.View;

class StreamPreviewPlayClickListener implements View.OnClickListener {
    final StreamPreviewScreen screen;

    StreamPreviewPlayClickListener(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (this.screen.slideController != null && this.screen.slideController.isEditing()) {
            this.screen.cancelEditMode();
        }
    }
}
