/*
 * Leaves the preview's edit mode on a click, but only when a selection controller exists and is
 * editing; otherwise the click does nothing.
 */
package lorriren.ui.screen;

import android.view.View;

class DirPreviewExitClickListener implements View.OnClickListener {
    final DirPreviewScreen screen;

    DirPreviewExitClickListener(DirPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.selectionController != null && screen.selectionController.isEditing()) {
            screen.exitEditMode();
        }
    }
}
