/*
 * Animator listener tied to a DragBackLayout: it requests a redraw as the animation starts, and
 * when the animation ends it notifies the layout's finishListener.
 */
package lorriren.ui.widget;

import android.animation.Animator;

class DragBackAnimatorListener implements Animator.AnimatorListener {
  final DragBackLayout layout;

  DragBackAnimatorListener(DragBackLayout layout) {
    this.layout = layout;
  }

  @Override public void onAnimationStart(Animator animation) {
    layout.invalidate();
  }

  @Override public void onAnimationEnd(Animator animation) {
    // With no finishListener set, the end of the animation passes without any callback.
    if (layout.finishListener != null) {
      layout.finishListener.onDragBack();
    }
  }

  @Override public void onAnimationCancel(Animator animation) {

  }

  @Override public void onAnimationRepeat(Animator animation) {

  }
}
