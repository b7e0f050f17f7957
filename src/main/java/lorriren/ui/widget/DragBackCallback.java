/*
 * Drives drag-to-dismiss for a DragBackLayout through ViewDragHelper. Any child can be captured
 * and is kept horizontally between 0 and its own width. On release it settles either off the right
 * edge or back to 0. Settling off the edge sets layout.dragEnabled, and when the helper goes idle
 * with that flag set, the mask is faded and the flag is cleared.
 */
package lorriren.ui.widget;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class DragBackCallback extends ViewDragHelper.Callback {
  final DragBackLayout layout;

  DragBackCallback(DragBackLayout layout) {
    this.layout = layout;
  }

  @Override public boolean tryCaptureView(View child, int pointerId) {
    return true;
  }

  @Override public void onViewDragStateChanged(int state) {
    super.onViewDragStateChanged(state);
    if (state ==ViewDragHelper.STATE_IDLE && layout.dragEnabled) {
      layout.fadeMask();
      layout.dragEnabled = false;
    }
  }

  @Override public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
    super.onViewPositionChanged(changedView, left, top, dx, dy);
    layout.invalidate();
  }

  @Override public void onViewCaptured(View capturedChild, int activePointerId) {
    super.onViewCaptured(capturedChild, activePointerId);
  }

  @Override public void onViewReleased(View releasedChild, float xvel, float yvel) {
    super.onViewReleased(releasedChild, xvel, yvel);
    // The child is dismissed when it has passed midX or is flung right faster than edgeSize. For
    // example, released at x 300 with midX 540 and a small velocity, it snaps back to 0.
    if (releasedChild.getX() > layout.midX || xvel > layout.edgeSize) {
      layout.dragHelper.settleCapturedViewAt(layout.getWidth(), 0);
      layout.dragEnabled = true;
    } else {
      layout.dragHelper.settleCapturedViewAt(0, 0);
    }
    layout.invalidate();
  }

  @Override public int clampViewPositionHorizontal(View child, int left, int dx) {
    // A drag left of 0 is pinned at 0, and a drag past the child's width stops at that width.
    if (left < 0) {
      left = 0;
    } else if (left >= child.getWidth()) {
      left = child.getWidth();
    }
    return left;
  }
}
