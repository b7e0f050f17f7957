/*
 * Keeps the fast scroller in step with its RecyclerView. Scroll movement moves the handle, and
 * scroll state changes show the handle or start the auto-hide.
 */
package lorriren.ui.widget;

import android.support.v7.widget.RecyclerView;
import solid.widget.RecyclerViewUtils;

class FastScrollerScrollListener extends RecyclerView.OnScrollListener {

    final RecyclerViewFastScroller scroller;

    FastScrollerScrollListener(RecyclerViewFastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only acts when a bubble exists and the handle is not selected, so that list scrolling
        // does not fight a drag on the handle.
        if (scroller.bubbleView != null && !scroller.handleView.isSelected()) {
            float fraction = RecyclerViewUtils.getScrollFraction(recyclerView);
            // The fraction maps onto the track left over by the handle. For example, fraction 0.5,
            // viewHeight 1000 and a handle of height 100 give 0.5 × 900 = 450.
            scroller.setPositionByScroll(fraction * (scroller.viewHeight - scroller.handleView.getHeight()));
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (scroller.bubbleView != null && !scroller.handleView.isSelected()) {
            // Idle starts the auto-hide countdown, and dragging shows the handle again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scroller.startAutoHide();
            }
            if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                scroller.showHandle();
            }
        }
    }
}
