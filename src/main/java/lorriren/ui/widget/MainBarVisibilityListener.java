/*
 * Animator listener for the change back to the main toolbar. The main toolbar shows at the start,
 * and the edit and share bars become INVISIBLE at the end.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class MainBarVisibilityListener extends AnimatorListenerAdapter {

    final PhotoToolOverlay overlay;

    MainBarVisibilityListener(PhotoToolOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        overlay.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        overlay.editToolbar.setVisibility(View.INVISIBLE);
        // The share bar is optional, hence the null check.
        if (overlay.shareBar != null) {
            overlay.shareBar.setVisibility(View.INVISIBLE);
        }
    }
}
