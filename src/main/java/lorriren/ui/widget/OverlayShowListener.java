/*
 * Animator listener that shows the overlay bars at the start of the show animation, choosing which
 * ones by the overlay's editing and bottomBarEnabled flags.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class OverlayShowListener extends AnimatorListenerAdapter {

    final PhotoToolOverlay overlay;

    OverlayShowListener(PhotoToolOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animator anim) {
        // When not editing, only the main toolbar is shown; when editing, the edit toolbar and the
        // share bar are shown instead.
        if (!overlay.editing && overlay.toolbar != null) {
            overlay.toolbar.setVisibility(View.VISIBLE);
        }
        if (overlay.editing && overlay.editToolbar != null) {
            overlay.editToolbar.setVisibility(View.VISIBLE);
        }

        if (overlay.editing && overlay.shareBar != null) {
            overlay.shareBar.setVisibility(View.VISIBLE);
        }

        // The bottom bar shows only if it is enabled, in either mode.
        if (overlay.bottomBarEnabled && overlay.botbar != null) {
            overlay.botbar.setVisibility(View.VISIBLE);
        }
    }
}
