/*
 * A tap cancels editing via onEditCancel, but only when a selection controller exists and is
 * editing; otherwise the click does nothing.
 */
package lorriren.ui.screen;

import android.view.View;

class PreviewSelectClickListener implements View.OnClickListener {
    final LikedMediasPreviewScreen screen;

    PreviewSelectClickListener(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        if (screen.selectionController != null && screen.selectionController.isEditing()) {
            screen.onEditCancel();
        }
    }
}
