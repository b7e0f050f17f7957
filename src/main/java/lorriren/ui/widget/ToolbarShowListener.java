/*
 * Mirrors the hide listener. The toolbar and any footer are made visible (0 is View.VISIBLE) when
 * the slide-in starts, and the header is hidden only once it ends, so header and toolbar overlap
 * during the animation.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ToolbarShowListener extends AnimatorListenerAdapter {
    final ToolbarVisibilityAnimator animator;

    ToolbarShowListener(ToolbarVisibilityAnimator animator1) {
        this.animator = animator1;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.animator.toolbar.setVisibility(0);
        if (this.animator.footer != null) {
            this.animator.footer.setVisibility(0);
        }

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.animator.header != null) {
            this.animator.header.setVisibility(View.GONE);
        }

    }
}
