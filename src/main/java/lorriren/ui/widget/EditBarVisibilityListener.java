/*
 * Animator listener for the change from the main toolbar to the edit toolbar. The edit toolbar,
 * and the share bar if there is one, become visible at the start, so they show while the animation
 * runs.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class EditBarVisibilityListener extends AnimatorListenerAdapter {

    final PhotoToolOverlay overlay;

    EditBarVisibilityListener(PhotoToolOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        overlay.editToolbar.setVisibility(View.VISIBLE);
        // The share bar can be null, and it is then skipped.
        if (overlay.shareBar != null) {
            overlay.shareBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE rather than GONE keeps the toolbar's layout space.
        overlay.toolbar.setVisibility(View.INVISIBLE);
    }
}
