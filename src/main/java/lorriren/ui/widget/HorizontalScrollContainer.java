package lorriren.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView whose overscroll distances for dragging and for flinging can be set, and
 * whose scroll range subclasses can read.
 */
public class HorizontalScrollContainer extends HorizontalScrollView {

    private int overscrollDistance = -1;
    private int overflingDistance = -1;

    public HorizontalScrollContainer(Context context) {
        super(context);
    }

    public HorizontalScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * How far a drag may pull the content past either end, in pixels.
     */
    public void setOverscrollDistance(int distance) {
        overscrollDistance = distance;
    }

    /**
     * How far a fling may carry the content past either end, in pixels.
     */
    public void setOverflingDistance(int distance) {
        overflingDistance = distance;
    }

    /**
     * The largest scrollX that stays inside the content: child width minus the visible width.
     */
    protected int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        return Math.max(0, child.getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                                   int scrollRangeX, int scrollRangeY, int maxOverScrollX,
                                   int maxOverScrollY, boolean isTouchEvent) {
        // Touch drags use the overscroll distance, scroller steps (flings) the overfling one; unset
        // values keep the platform's.
        int distance = isTouchEvent ? overscrollDistance : overflingDistance;
        if (distance >= 0) {
            maxOverScrollX = distance;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
