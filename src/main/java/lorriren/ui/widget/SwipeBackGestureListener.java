/*
 * Turns gesture callbacks into back navigation for the swipe-back layout's Activity.
 */
package lorriren.ui.widget;

import android.app.Activity;
import android.content.Context;
import solid.d.b.GestureCallback;

/**
 * Swipe-back: only the fling is acted on; scroll and scale are ignored.
 */
class SwipeBackGestureListener implements GestureCallback {

    final SwipeBackLinearLayout layout;

    SwipeBackGestureListener(SwipeBackLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void scroll(float dx, float dy) {

    }

    @Override
    public void scale(float factor, float pivotX, float pivotY) {

    }

    @Override
    public void fling(float x, float y, float velocityX, float velocityY) {
        // Only a negative horizontal velocity counts; velocityX of 0 or more does nothing.
        if(velocityX < 0) {
            Context ctx = layout.getContext();
            // With a Context that is not an Activity, the fling is dropped and the hook is not
            // called.
            if (ctx instanceof Activity) {
                // The hook runs before onBackPressed, and only when it is set.
                if (layout.afterBackPressedAction != null) {
                    layout.afterBackPressedAction.onSwipeBack(ctx);
                }
                ((Activity) ctx).onBackPressed();
            }
        }
    }
}
