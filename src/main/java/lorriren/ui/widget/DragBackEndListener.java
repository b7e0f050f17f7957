/*
 * Fades the layout's mask once the observed animation ends; the start, cancel and repeat callbacks
 * do nothing.
 */
package lorriren.ui.widget;

import android.animation.Animator;

class DragBackEndListener implements Animator.AnimatorListener {
  DragBackLayout layout;

  @Override public void onAnimationStart(Animator animation) {

  }

  @Override public void onAnimationEnd(Animator animation) {
    layout.fadeMask();
  }

  @Override public void onAnimationCancel(Animator animation) {

  }

  @Override public void onAnimationRepeat(Animator animation) {

  }
}
