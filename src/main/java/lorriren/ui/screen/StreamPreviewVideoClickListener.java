/*
 * Behaves like the play-button handler. A click cancels edit mode when a slide controller exists
 * and is editing, and is otherwise ignored.
 */
package lorriren.ui.screen;

import android.view.View;

class StreamPreviewVideoClickListener implements View.OnClickListener {
    final StreamPreviewScreen screen;

    StreamPreviewVideoClickListener(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (this.screen.slideController != null && this.screen.slideController.isEditing()) {
            this.screen.cancelEditMode();
        }
    }
}
