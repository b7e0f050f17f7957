/*
 * Back-button handler that first leaves edit mode when the view controller is editing, and only
 * otherwise falls through to the activity's back action.
 */
package lorriren.ui.screen;

import android.view.View;

class LibPreviewBackClickListener implements View.OnClickListener {
    final LibPreviewScreen screen;

    LibPreviewBackClickListener(LibPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (screen.viewController.isEditing()) {
            screen.cancelEdit();
        } else {
            screen.activity.onBackPressed();
        }
    }
}
