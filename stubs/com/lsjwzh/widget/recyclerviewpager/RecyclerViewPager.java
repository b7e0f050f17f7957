// Stand-in for the recyclerviewpager library's RecyclerViewPager (served by no registry here): a RecyclerView that settles on one page after each drag or fling.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerViewPager extends RecyclerView {
    private float triggerOffset = 0.25f;
    private float flingFactor = 0.15f;

    /** The page under the centre when the current drag began. */
    private int dragStartPosition = NO_POSITION;
    /** True while a scroll started by snapTo is running. */
    private boolean snapping;

    public RecyclerViewPager(Context context) {
        super(context);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The share of a page that a drag must move it before the pager turns to the next page.
     */
    public void setTriggerOffset(float offset) {
        triggerOffset = offset;
    }

    /**
     * Scales a fling's speed before it is turned into a number of pages; any fling moves at least
     * one page.
     */
    public void setFlingFactor(float factor) {
        flingFactor = factor;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        LayoutManager layout = getLayoutManager();
        if (layout == null || getAdapter() == null || getChildCount() == 0) {
            return super.fling(velocityX, velocityY);
        }
        boolean horizontal = layout.canScrollHorizontally();
        int velocity = horizontal ? velocityX : velocityY;
        int from = dragStartPosition != NO_POSITION ? dragStartPosition : centerPosition();
        if (velocity == 0 || from == NO_POSITION) {
            return super.fling(velocityX, velocityY);
        }
        int pageSize = pageSize(horizontal);
        int pages = pageSize <= 0 ? 1 : Math.max(1, (int) (Math.abs(velocity) * flingFactor / pageSize));
        snapTo(from + (velocity > 0 ? pages : -pages));
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            snapping = false;
            dragStartPosition = centerPosition();
        } else if (state == SCROLL_STATE_IDLE) {
            if (snapping) {
                snapping = false;
            } else {
                settleAfterDrag();
            }
            dragStartPosition = NO_POSITION;
        }
    }

    /**
     * Turns the page when the drag moved the starting page further than the trigger offset, and
     * otherwise brings the starting page back to the centre.
     */
    private void settleAfterDrag() {
        LayoutManager layout = getLayoutManager();
        if (layout == null || getChildCount() == 0) {
            return;
        }
        boolean horizontal = layout.canScrollHorizontally();
        View start = dragStartPosition == NO_POSITION ? null : layout.findViewByPosition(dragStartPosition);
        if (start == null) {
            int center = centerPosition();
            if (center != NO_POSITION) {
                snapTo(center);
            }
            return;
        }
        int size = horizontal ? start.getWidth() : start.getHeight();
        if (size <= 0) {
            return;
        }
        float moved = (float) distanceFromCenter(start, horizontal) / size;
        if (moved < -triggerOffset) {
            snapTo(dragStartPosition + 1);
        } else if (moved > triggerOffset) {
            snapTo(dragStartPosition - 1);
        } else if (distanceFromCenter(start, horizontal) != 0) {
            snapTo(dragStartPosition);
        }
    }

    private void snapTo(int position) {
        Adapter adapter = getAdapter();
        LayoutManager layout = getLayoutManager();
        if (adapter == null || layout == null || adapter.getItemCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(adapter.getItemCount() - 1, position));
        LinearSmoothScroller scroller = new CenterSmoothScroller(getContext());
        scroller.setTargetPosition(target);
        snapping = true;
        layout.startSmoothScroll(scroller);
    }

    /**
     * Adapter position of the child whose centre is nearest this view's centre.
     */
    private int centerPosition() {
        LayoutManager layout = getLayoutManager();
        if (layout == null) {
            return NO_POSITION;
        }
        boolean horizontal = layout.canScrollHorizontally();
        int best = NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(distanceFromCenter(child, horizontal));
            int position = getChildAdapterPosition(child);
            if (position != NO_POSITION && distance < bestDistance) {
                bestDistance = distance;
                best = position;
            }
        }
        return best;
    }

    /**
     * Signed distance from this view's centre to the child's centre along the paging axis.
     */
    private int distanceFromCenter(View child, boolean horizontal) {
        if (horizontal) {
            int parentCenter = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
            return (child.getLeft() + child.getWidth() / 2) - parentCenter;
        }
        int parentCenter = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        return (child.getTop() + child.getHeight() / 2) - parentCenter;
    }

    private int pageSize(boolean horizontal) {
        View child = getChildAt(0);
        if (child == null) {
            return 0;
        }
        return horizontal ? child.getWidth() : child.getHeight();
    }

    /**
     * Scrolls until the target page's centre lies on this view's centre.
     */
    private static final class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
