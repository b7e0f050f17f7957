/*
 * Click handler that calls onBackPressed on the screen's activity, behaving like the system back
 * key.
 */
package lorriren.ui.screen;

import android.view.View;

class PreviewBackClickListener implements View.OnClickListener {
    final LikedMediasPreviewScreen screen;

    PreviewBackClickListener(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        screen.activity.onBackPressed();
    }
}
