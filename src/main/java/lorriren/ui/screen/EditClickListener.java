/*
 * On click, asks the liked-medias screen to resetToView, whichever view was clicked.
 */
package lorriren.ui.screen;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final LikedMediasScreen screen;

    EditClickListener(LikedMediasScreen screen) {
        this.screen = screen;
    }

    public void onClick(View v) {
        screen.resetToView();
    }
}
