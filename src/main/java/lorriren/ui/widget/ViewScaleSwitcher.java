/*
 * FrameLayout with exactly two children that moves between them by a scale value from 0 to 1,
 * driven by pinch gestures or by animateIn and animateOut. Each child must implement ScaleListener
 * and is also cast to ObservableValue. Before each change, both children are reset and their
 * values are synced at the ends. During a change, both receive the scale through onScaleProgress.
 * When scaling is enabled, multi-touch events are intercepted and fed to a ScaleGestureDetector,
 * and on release the scale animates over 200 ms to 0 or 1.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import rx.subjects.PublishSubject;

public class ViewScaleSwitcher extends FrameLayout
        implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Position between the first child (0) and the second child (1); clamped to [0, 1] during
     * gestures.
     */
    float scale;
    /**
     * Where a pinch starts: onScaleBegin copies it into scale, and prepareScale reports it to
     * scaleListener.
     */
    float startScale;
    private ScaleGestureDetector scaleDetector;
    /**
     * Off by default: until setEnable(true), onInterceptTouchEvent never intercepts.
     */
    private boolean scaleEnabled = false;

    /**
     * Shared by every animator started here, so gestures, animateIn and animateOut all go through
     * the same update and end handling.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener = new ScaleUpdateListener(this);
    private Animator.AnimatorListener animatorListener = new ScaleAnimatorListener(this);
    ScaleChangeListener scaleListener;

    public ViewScaleSwitcher(Context context) {
        this(context, null, 0);
    }

    public ViewScaleSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewScaleSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    public void setEnable(boolean enable) {
        scaleEnabled = enable;
    }

    public void setOnScaleListener(ScaleChangeListener listener) {
        scaleListener = listener;
    }

    /**
     * Pinching fingers together raises scale and spreading them lowers it, with the span change
     * divided by 400. For example, a previous span of 500 px and a current span of 300 px add 0.5.
     * The result is clamped to [0, 1] before both children are updated.
     */
    @Override public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float prev = scaleGestureDetector.getPreviousSpan();
        if (prev == 0) prev = scale;
        float dScale = (prev - scaleGestureDetector.getCurrentSpan()) / 400;
        scale += dScale;
        if (scale < 0) {
            scale = 0;
        } else if (scale > 1) {
            scale = 1;
        }

        applyScale();
        return true;
    }

    /**
     * Each pinch restarts from startScale rather than from the last scale, and the children are
     * reset before any progress is pushed.
     */
    @Override public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        scale = startScale;
        prepareScale();
        return true;
    }

    @Override public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        // Snaps to the nearer end: 0.4 animates to 0, and exactly 0.5 animates to 1.
        if (scale < 0.5) {
            ValueAnimator va =
                    ValueAnimator.ofFloat(scale, 0).setDuration(200);
            va.addListener(animatorListener);
            va.addUpdateListener(updateListener);
            va.start();
        } else {
            ValueAnimator va =
                    ValueAnimator.ofFloat(scale, 1).setDuration(200);
            va.addListener(animatorListener);
            va.addUpdateListener(updateListener);
            va.start();
        }
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;
        if (scaleEnabled) {
            // With two or more pointers this view takes the gesture from its children and asks its
            // parents not to intercept. A single pointer lets the parents intercept again and
            // falls back to the default handling.
            if (ev.getPointerCount() > 1) {
                requestDisallowInterceptTouchEvent(true);
                ret = true;
            } else {
                requestDisallowInterceptTouchEvent(false);
                ret = super.onInterceptTouchEvent(ev);
            }
        }
        return ret;
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event that reaches this view; the default handling runs only
        // when the detector returns false.
        return scaleDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Runs prepareScale with scale 0, which copies the first child's value to the second before
     * animating from 0 to 1 over 300 ms.
     */
    public void animateIn() {
        scale = 0;
        prepareScale();
        ValueAnimator va = ValueAnimator.ofFloat(0, 1f);
        va.setDuration(300);
        va.addListener(animatorListener);
        va.addUpdateListener(updateListener);
        va.start();
    }

    /**
     * Mirror of animateIn: prepareScale at 1 copies the second child's value to the first, then
     * the scale animates from 1 to 0.
     */
    public void animateOut() {
        scale = 1;
        prepareScale();
        ValueAnimator va = ValueAnimator.ofFloat(1, 0);
        va.setDuration(300);
        va.addListener(animatorListener);
        va.addUpdateListener(updateListener);
        va.start();
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        // The children are checked once inflation ends: there must be exactly two, and both must
        // be ScaleListener. prepareScale and the code below also rely on both being
        // ObservableValue.
        if (getChildCount() != 2) {
            throw new IllegalStateException("children count of ViewScaleSwitcher must be 2");
        }
        if (!(getChildAt(0) instanceof ScaleListener)) {
            throw new IllegalStateException(
                    "child of ViewScaleSwitcher must implement IScale interface");
        }
        if (!(getChildAt(1) instanceof ScaleListener)) {
            throw new IllegalStateException(
                    "child of ViewScaleSwitcher must implement IScale interface");
        }

        // Each child's subject, when present, gets its own callback object, so updates from the
        // first and second child can be told apart.
        PublishSubject observable = ((ObservableValue) getChildAt(0)).getObservable();
        if (observable != null) {
            observable.subscribe(new FirstStateCallback(this));
        }
        observable = ((ObservableValue) getChildAt(1)).getObservable();
        if (observable != null) {
            observable.subscribe(new SecondStateCallback(this));
        }
    }

    /**
     * Both children always receive the same value, the first child before the second.
     */
    final void applyScale() {
        ((ScaleListener) getChildAt(0)).onScaleProgress(scale);
        ((ScaleListener) getChildAt(1)).onScaleProgress(scale);
    }

    /**
     * Runs before every change. It posts ShowViewsRunnable with both children, so that work
     * happens after this call returns. It then resets both children, syncs their values at the
     * ends and reports startScale.
     */
    private void prepareScale() {
        View left = getChildAt(0);
        View right = getChildAt(1);

        post(new ShowViewsRunnable(this, left, right));

        ((ScaleListener) left).onScaleReset();
        ((ScaleListener) right).onScaleReset();

        // at either end, copy the value of the child shown there to the other child
        ObservableValue leftScaleValue = (ObservableValue) left;
        ObservableValue rightScaleValue = (ObservableValue) right;
        // Only an exact 0 or 1 triggers a copy; a pinch starting at 0.3, for example, copies
        // nothing.
        if (scale == 0) {
            rightScaleValue.setValue(leftScaleValue.getValue());
        } else if (scale == 1) {
            leftScaleValue.setValue(rightScaleValue.getValue());
        }

        // Reports startScale, not the current scale, so animateIn and animateOut report whatever
        // startScale holds at that moment.
        if (scaleListener != null) scaleListener.onScaleChanged(startScale);
    }
}
