/*
 * Click handler that only cancels an edit in progress; when the view controller is null or not
 * editing, the click does nothing.
 */
package lorriren.ui.screen;

import android.view.View;

class LibPreviewMenuClickListener implements View.OnClickListener {
    final LibPreviewScreen screen;

    LibPreviewMenuClickListener(LibPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.viewController != null && screen.viewController.isEditing()) {
            screen.cancelEdit();
        }
    }
}
