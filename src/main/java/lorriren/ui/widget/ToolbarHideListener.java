/*
 * Handles the end states of a hide animation. The header becomes visible as soon as the animation
 * starts, while the toolbar and any footer are set to GONE only when it ends, so they stay visible
 * as they slide away.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ToolbarHideListener extends AnimatorListenerAdapter {
    final ToolbarVisibilityAnimator animator;

    ToolbarHideListener(ToolbarVisibilityAnimator animator1) {
        this.animator = animator1;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.animator.header != null) {
            this.animator.header.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.animator.toolbar.setVisibility(View.GONE);
        if (this.animator.footer != null) {
            this.animator.footer.setVisibility(View.GONE);
        }

    }
}
