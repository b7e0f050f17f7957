/*
 * Animator listener that sets the photo overlay's bottom bar to GONE once its animation ends, so
 * afterwards the bar takes no layout space.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class BottomBarHideListener extends AnimatorListenerAdapter {

    final PhotoToolOverlay overlay;

    BottomBarHideListener(PhotoToolOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        overlay.botbar.setVisibility(View.GONE);
    }
}
