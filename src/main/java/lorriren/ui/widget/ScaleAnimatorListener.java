/*
 * Listener that settles the scale switcher when its animation ends. It records the final scale and
 * shows the matching child.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.view.View;

class ScaleAnimatorListener implements Animator.AnimatorListener {

    final ViewScaleSwitcher switcher;

    ScaleAnimatorListener(ViewScaleSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The ending scale becomes the base for the next animation.
        switcher.startScale = switcher.scale;
        // At 0 or below, child 0 shows; at 1 or above, child 1 shows. Values in between leave
        // visibility unchanged, and the switcher needs at least two children.
        if(switcher.startScale <= 0) {
            switcher.getChildAt(0).setVisibility(View.VISIBLE);
            switcher.getChildAt(1).setVisibility(View.INVISIBLE);
        } else if(switcher.startScale >= 1) {
            switcher.getChildAt(0).setVisibility(View.INVISIBLE);
            switcher.getChildAt(1).setVisibility(View.VISIBLE);
        }

        // The listener hears the settled scale only after visibility has been set.
        if(switcher.scaleListener != null) {
            switcher.scaleListener.onScaleSettled(switcher.startScale);
        }

        // The layout is reapplied last, with the final scale and visibility.
        switcher.applyScale();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
