/*
 * Animator listener that makes the photo overlay's bottom bar VISIBLE as its animation starts, so
 * the bar can be seen for the whole animation.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class BottomBarShowListener extends AnimatorListenerAdapter {

    final PhotoToolOverlay overlay;

    BottomBarShowListener(PhotoToolOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        overlay.botbar.setVisibility(View.VISIBLE);
    }
}
