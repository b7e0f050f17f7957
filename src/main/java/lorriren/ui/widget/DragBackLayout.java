/*
 * Layout whose first child can be dragged sideways by a ViewDragHelper, with a shadow strip drawn
 * at the child's left edge. onFinishInflate creates the helper, its callback, a mask view, the
 * shadow paint and a pre-draw listener, so the layout must be inflated before it handles touches
 * or draws. dispatchTouchEvent watches each gesture until it passes a trigger distance, then
 * decides whether it is horizontal. Only then does it capture child 0 and start intercepting, so
 * the helper drives the drag through onTouchEvent. slideInChild and fadeMask run short enter and
 * fade animations.
 */
package lorriren.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public class DragBackLayout extends ViewGroup {

    DragBackCallback dragCallback;
    ViewDragHelper dragHelper;
    boolean dragEnabled = false;
    private boolean horizontalDrag = false;
    private boolean touchPending = false;
    boolean scrollEnabled = true;
    private float downX = -1;
    private float downY = -1;
    /**
     * Distance in pixels the finger must move from the down point before the gesture direction is
     * decided.
     */
    private int dragTriggerRange = 50;
    int midX = 0;
    private Scroller scroller;
    private Paint shadowPaint;
    /**
     * Alpha of the dark end of the shadow gradient. onDraw copies it into shadowColors on every
     * pass, and fadeMask animates it.
     */
    private int topAlpha = 68;
    OnDragBackListener finishListener = null;
    private View maskView;
    private ViewTreeObserver treeObserver;
    private int gradientWidth = 50;
    private int[] shadowColors = new int[] { Color.argb(0, 0, 0, 0), Color.argb(topAlpha, 0, 0, 0) };
    int edgeSize = 20;

    public void setDragTriggerRange(int range) {
        this.dragTriggerRange = range;
    }

    public DragBackLayout(Context context) {
        super(context);
    }

    public DragBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming here once the helper owns it.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children receive every event first. This method then always returns true, whatever they
        // did with it.
        super.dispatchTouchEvent(event);

        if (downX > 0) {
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchPending = true;
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // touchPending makes the direction be decided once per gesture. A down at x = 0 leaves
            // downX at 0, so no direction is decided for that gesture.
            if (touchPending) {
                if (downX > 0) {
                    // Once the finger has moved past the trigger range, decide the drag direction
                    float xDif = Math.abs(event.getX() - downX);
                    float yDif = Math.abs(event.getY() - downY);
                    if (xDif > dragTriggerRange || yDif > dragTriggerRange) {
                        // Example: a down at (100, 200) and a move to (160, 220) give xDif 60 > 50
                        // and 60 > 20, so the gesture is horizontal and child 0 is captured. A
                        // move to (110, 260) gives yDif 60, so the gesture stays vertical.
                        if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                            horizontalDrag = true;
                            if (getChildCount() > 0) {
                                dragHelper.captureChildView(getChildAt(0), 0);
                            }
                        } else {
                            horizontalDrag = false;
                        }

                        touchPending = false;
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            horizontalDrag = false;
        }

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper sees every event so its tracking stays current, but the layout intercepts
        // only after a horizontal drag has been detected.
        dragHelper.shouldInterceptTouchEvent(ev);
        return horizontalDrag;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling advances any settle animation. invalidate runs on every pass, whether
        // or not the helper is still settling.
        if (dragHelper.continueSettling(true)) {
        }
        invalidate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initDragHelper();
    }

    public void setOnFinishListener(OnDragBackListener listener) {
        this.finishListener = listener;
    }

    public void setTopAlpha(int topAlpha) {
        this.topAlpha = topAlpha;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != maskView) {
                // Every child except the mask view is measured with this layout's own specs.
                getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
            }
        }
        // midX is set once to half the width, for example 540 for a 1080 px layout. While getWidth
        // is still 0 it stays 0, so the check repeats on the next measure.
        if (midX == 0) {
            midX = getWidth() / 2;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != maskView) {
                // Non-mask children fill the whole layout. The mask view is never laid out here.
                getChildAt(i).layout(0, 0, r - l, b - t);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getChildCount() > 0) {
            // The strip runs from gradientWidth pixels left of child 0's x up to that x. It fades
            // from transparent to black at topAlpha, so a child at x = 300 shades 250 to 300.
            shadowColors[1] = Color.argb(topAlpha, 0, 0, 0);
            shadowPaint.setShader(
                new LinearGradient(
                    getChildAt(0).getX() - gradientWidth, 0, getChildAt(0).getX(), 0, shadowColors, null,
                    Shader.TileMode.CLAMP
                )
            );
            canvas.drawRect(
                getChildAt(0).getX() - gradientWidth, 0, getChildAt(0).getX(), getChildAt(0).getHeight(),
                shadowPaint
            );
        }
    }

    final void slideInChild() {
        if (getChildCount() > 0) {
            // Child 0 starts one full width to the right and slides to translation 0 in 100 ms.
            ObjectAnimator animation = ObjectAnimator.ofFloat(getChildAt(0), "translationX", getWidth(), 0);
            animation.setDuration(100);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
        }
    }

    final void fadeMask() {
        // ObjectAnimator reaches topAlpha through setTopAlpha by name, so that setter's name and
        // signature must stay as they are. The animation starts at 68, the field's initial value.
        ObjectAnimator animation = ObjectAnimator.ofInt(this, "topAlpha", 68, 0);
        animation.setDuration(100);
        animation.addListener(new DragBackAnimatorListener(this));
        animation.start();
    }

    private void initDragHelper() {
        dragCallback = new DragBackCallback(this);
        // A sensitivity of 1.0f passes the layout's own callback to ViewDragHelper.create.
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback);
        midX = getWidth() / 2;
        maskView = new View(getContext());
        maskView.setBackgroundColor(Color.parseColor("#88123456"));
        // The mask is added as a child but skipped by onMeasure and onLayout.
        addView(maskView);

        // A ViewGroup skips onDraw by default, so this is needed for the shadow strip to be drawn.
        setWillNotDraw(false);
        shadowPaint = new Paint(Color.BLACK);
        scroller = new Scroller(getContext());
        treeObserver = getViewTreeObserver();
        treeObserver.addOnPreDrawListener(new DragBackPreDrawListener(this));

    }
}
