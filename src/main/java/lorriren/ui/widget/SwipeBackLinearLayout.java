/*
 * A LinearLayoutCompat that routes touches through a TouchGestureHandler built with a
 * SwipeBackGestureListener for this view. onInterceptTouchEvent lets the handler decide whether to
 * take the gesture away from the children, and onTouchEvent feeds it the rest of the gesture.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import solid.d.b.GestureHandler;
import solid.d.b.TouchGestureHandler;

public class SwipeBackLinearLayout extends LinearLayoutCompat {

  private GestureHandler swipeDetector;
  /**
   * Stored by setAfterBackPressedAction and never read in this class.
   */
  BackPressListener afterBackPressedAction = null;

  public SwipeBackLinearLayout(Context context) {
    super(context);
    initSwipeDetector(context);
  }

  public SwipeBackLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initSwipeDetector(context);
  }

  public SwipeBackLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initSwipeDetector(context);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    // When the handler returns true, the remaining events of the gesture go to onTouchEvent
    // instead of the children.
    return swipeDetector.onTouchEvent(ev);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    swipeDetector.onTouchEvent(ev);
    // Always claiming the event keeps the following move and up events arriving here.
    return true;
  }

  public void setAfterBackPressedAction(BackPressListener action) {
    afterBackPressedAction = action;
  }

  private void initSwipeDetector(Context context) {
    // In the layout editor no handler is created, so swipeDetector stays null there.
    if (!isInEditMode()) {
      swipeDetector = new TouchGestureHandler(context, 2,
          ViewConfiguration.get(context).getScaledMinimumFlingVelocity(),
          new SwipeBackGestureListener(this));
    }
  }
}
