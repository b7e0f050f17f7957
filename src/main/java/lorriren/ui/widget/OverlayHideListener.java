/*
 * Animator listener that sets all four overlay bars to GONE when the hide animation ends.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class OverlayHideListener extends AnimatorListenerAdapter {

    final PhotoToolOverlay overlay;

    OverlayHideListener(PhotoToolOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        // Each bar is null-checked on its own, so an overlay missing some bars still hides the
        // rest.
        if (overlay.toolbar != null) {
            overlay.toolbar.setVisibility(View.GONE);
        }

        if (overlay.editToolbar != null) {
            overlay.editToolbar.setVisibility(View.GONE);
        }

        if (overlay.shareBar != null) {
            overlay.shareBar.setVisibility(View.GONE);
        }

        if (overlay.botbar != null) {
            overlay.botbar.setVisibility(View.GONE);
        }
    }
}
