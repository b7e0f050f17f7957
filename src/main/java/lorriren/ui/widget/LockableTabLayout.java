/*
 * A tab layout whose touch handling can be switched off. While locked, the three touch methods
 * return false without calling the superclass, so touches on the tabs are ignored until unlock is
 * called.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockableTabLayout extends TabLayout {

    private boolean locked;

    /**
     * Both shorter constructors chain to the three-argument one, passing null attributes and a
     * zero default style.
     */
    public LockableTabLayout(Context context) {
        this(context,null,0);
    }

    public LockableTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void lock() {
        locked = true;
    }

    public void unlock() {
        locked = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The && short-circuits. When locked, the superclass is never called, and false reports
        // the event as not consumed.
        return !locked && super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !locked && super.onTouchEvent(ev);
    }
}
