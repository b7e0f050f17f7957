/*
 * Click handler that makes the preview screen publish its delete list on every click, with no
 * other checks.
 */
package lorriren.ui.screen;

import android.view.View;

class LibPreviewActionClickListener implements View.OnClickListener {
    final LibPreviewScreen screen;

    LibPreviewActionClickListener(LibPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.publishDeleteList();
    }
}
