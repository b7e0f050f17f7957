/*
 * Draggable scroll handle with an optional title bubble for a RecyclerView. The constructor
 * inflates the handle and bubble, both hidden; setRecyclerView registers a scroll listener built
 * with this view, and setPositionByScroll and showHandle are package-visible for such helpers.
 * Dragging the handle moves it and the bubble, scrolls the list to the matching item and shows
 * that item's title from the adapter. Releasing fades the bubble out and starts a background
 * auto-hide task, with hideStartTime recording when the countdown began.
 */
package lorriren.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

public class RecyclerViewFastScroller extends LinearLayout {
    TextView bubbleView;
    View handleView;
    private RecyclerView recyclerView;

    int viewHeight;
    long hideStartTime;

    ObjectAnimator bubbleAnimator = null;
    /**
     * Guards init so the layout is inflated only once per instance.
     */
    private boolean inflated = false;
    private int touchSlop = 0;

    private float startY = 0;
    /**
     * Distance from the touch to the handle top at ACTION_DOWN, subtracted from later y values so
     * the handle does not jump under the finger.
     */
    private float dragOffset = 0;

    public RecyclerViewFastScroller(Context context) {
        super(context);
        init(context);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void inflateLayout(@LayoutRes int layoutResourceId, @IdRes int bubbleResourceId, @IdRes int handleResourceId) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(layoutResourceId, this, true);

        bubbleView = (TextView) findViewById(bubbleResourceId);
        if (bubbleView != null) {
            bubbleView.setVisibility(INVISIBLE);
        }

        handleView = findViewById(handleResourceId);
        if (handleView != null) {
            handleView.setVisibility(INVISIBLE);
        }
    }

    @Override public boolean onTouchEvent(@NonNull MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A hidden handle takes no touches, so the event falls through to return false.
                if (handleView.getVisibility() == VISIBLE) {
                    // Touches left of the handle's content return false and pass on to the views
                    // beneath.
                    if (event.getX() < handleView.getX() - ViewCompat.getPaddingStart(handleView)) {
                        return false;
                    }
                    if (isTouchOnHandle(event.getX(), event.getY())) {
                        if (bubbleAnimator != null) {
                            bubbleAnimator.cancel();
                        }
                        if (bubbleView != null && bubbleView.getVisibility() == INVISIBLE) {
                            showBubble();
                        }
                        showHandle();
                        handleView.setSelected(true);
                        // Example: a touch at y 520 on a handle at y 500 stores 20.
                        dragOffset = event.getY() - handleView.getY();
                        startY = event.getY();
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Moves within touchSlop of the down point are consumed but do not drag.
                if (Math.abs(y - startY) < touchSlop) {
                    return true;
                }
                setPositionByDrag(y - dragOffset);
                setRecyclerViewPosition(y - dragOffset);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleView.setSelected(false);
                hideBubble();
                startAutoHide();
                return true;

            default:
                return super.onTouchEvent(event);
        }
        return false;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Call once: each call adds another scroll listener. The list's adapter must implement
        // TitleProvider for dragging to work.
        this.recyclerView.addOnScrollListener(new FastScrollerScrollListener(this));
    }

    protected void init(Context context) {
        if (!inflated) {
            inflateLayout(R.layout.layout_recyclerview_fastscroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
            inflated = true;
            setOrientation(LinearLayout.HORIZONTAL);
            setClipChildren(false);

            final ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
        }
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // viewHeight is the track length used by every clamp and proportion below.
        viewHeight = h;
    }

    private boolean isTouchOnHandle(float x, float y) {
        return y > handleView.getY() && y < handleView.getY() + handleView.getHeight();
    }

    final void setPositionByScroll(float y) {
        // Clamped to the full height, not to the height minus the handle as in setPositionByDrag.
        handleView.setY(clamp(0, viewHeight, (int) y));
        if (bubbleView != null) {
            bubbleView.setY(clamp(0, viewHeight, (int) y));
        }
    }

    private void setPositionByDrag(float y) {
        int handleHeight = handleView.getHeight();
        // Example: height 1000, handle 100 and y 950 clamp to 900; a 40px bubble is then set at
        // 900 + 50 - 20 = 930, centered on the handle.
        int position = clamp(0, viewHeight - handleHeight, (int) y);
        handleView.setY(position);
        if (bubbleView != null) {
            bubbleView.setY(position + handleHeight / 2 - bubbleView.getHeight() / 2);
        }
    }

    private void setRecyclerViewPosition(float y) {
        if (recyclerView != null) {
            int itemCount = recyclerView.getAdapter().getItemCount();
            float proportion = 0f;
            // The ends are snapped: a handle at 0 gives proportion 0, and one within 5px of the
            // bottom gives proportion 1.
            if (handleView.getY() == 0f) {
                proportion = 0f;
            } else if (handleView.getY() + handleView.getHeight() >= viewHeight - 5f) {
                proportion = 1f;
            } else {
                proportion = y / (float) (viewHeight - handleView.getHeight());
            }
            // Example: 100 items at proportion 0.5 give (int)(88 * 0.5 + 0.5) = 44; fewer than 12
            // items give a negative value that clamps to 0.
            int targetPosition = clamp(0, itemCount - 1, (int) ((itemCount - 12) * proportion + 0.5f));

            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Offset 0 puts the target item at the top edge; a manager of none of these types
            // throws.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(targetPosition, 0);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(targetPosition, 0);
            } else if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(targetPosition, 0);
            } else {
                throw new IllegalStateException("Unknown layoutManager: " + layoutManager);
            }

            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // The cast throws ClassCastException unless the adapter implements TitleProvider.
            String titleText = ((TitleProvider) adapter).getTitle(targetPosition);
            if (bubbleView != null) {
                bubbleView.setText(titleText);
            }
        }
    }

    private int clamp(int min, int max, int value) {
        // Argument order is min, max, value: clamp(0, 900, 950) returns 900.
        return Math.min(Math.max(min, value), max);
    }

    final void showHandle() {
        handleView.setVisibility(VISIBLE);
        // Resets hideStartTime to 0, while startAutoHide stamps it with the current time; these
        // are the only writes to it in this class.
        hideStartTime = 0L;
    }

    final void startAutoHide() {
        hideStartTime = System.currentTimeMillis();
        // Each release starts a new thread for the countdown, given this view.
        new Thread(new FastScrollerAutoHideTask(this)).start();
    }

    private void showBubble() {
        if (bubbleView != null) {
            bubbleView.setVisibility(VISIBLE);
            // Cancelling first keeps a running fade-out from overlapping this 100 ms fade-in.
            if (bubbleAnimator != null) {
                bubbleAnimator.cancel();
            }

            bubbleAnimator = ObjectAnimator.ofFloat(bubbleView, "alpha", 0f, 1f).setDuration(100);
            bubbleAnimator.start();
        }
    }

    private void hideBubble() {
        if (bubbleView != null) {
            if (bubbleAnimator != null) {
                bubbleAnimator.cancel();
            }

            bubbleAnimator = ObjectAnimator.ofFloat(bubbleView, "alpha", 1f, 0f).setDuration(100);
            // The 100 ms fade-out reports its end to FastScrollerFadeListener.
            bubbleAnimator.addListener(new FastScrollerFadeListener(this));
            bubbleAnimator.start();
        }
    }

}
