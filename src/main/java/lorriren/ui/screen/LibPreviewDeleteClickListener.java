/*
 * Click handler that makes the preview screen publish its share list on every click, without
 * checking editing state.
 */
package lorriren.ui.screen;

import android.view.View;

class LibPreviewDeleteClickListener implements View.OnClickListener {
    final LibPreviewScreen screen;

    LibPreviewDeleteClickListener(LibPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.publishShareList();
    }
}
