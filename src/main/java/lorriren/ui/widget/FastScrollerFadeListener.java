/*
 * Animator listener for the bubble's fade. When the fade ends or is cancelled, it hides the bubble
 * and clears the scroller's bubbleAnimator.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FastScrollerFadeListener extends AnimatorListenerAdapter {

    final RecyclerViewFastScroller scroller;

    FastScrollerFadeListener(RecyclerViewFastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        scroller.bubbleView.setVisibility(View.INVISIBLE);
        scroller.bubbleAnimator = null;
    }

    /**
     * Cancel does the same as end, so an interrupted fade leaves the bubble in the same state as a
     * finished one.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        scroller.bubbleView.setVisibility(View.INVISIBLE);
        scroller.bubbleAnimator = null;
    }
}
