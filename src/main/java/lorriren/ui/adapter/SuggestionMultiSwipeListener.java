/*
 * Starts a swipe by hand for a multi-card suggestion row once a touch drifts more than 25 pixels
 * horizontally from where it went down, through the adapter's touchHelper.
 */
package lorriren.ui.adapter;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

class SuggestionMultiSwipeListener implements View.OnTouchListener {

  final SuggestionAdapter$SuggestionMultiViewHolder holder;

  private boolean swiping;
  private int downX;

  SuggestionMultiSwipeListener(SuggestionAdapter$SuggestionMultiViewHolder holder) {
    this.holder = holder;
  }

  @Override public boolean onTouch(View v, MotionEvent ev) {
    int action = MotionEventCompat.getActionMasked(ev);
    // While a swipe is under way x is not tracked, so startSwipe runs at most once per gesture.
    if (!swiping) {
      int x = (int) MotionEventCompat.getX(ev, 0);
      if (action == MotionEvent.ACTION_DOWN) {
        downX = x;
      } else if (action == MotionEvent.ACTION_MOVE) {
        // Only horizontal distance of the first pointer counts: down at x=100, a move to 130 gives
        // 30 and starts the swipe, while 120 gives 20 and does not.
        if (Math.abs(downX - x) > 25) {
          holder.adapter.touchHelper.startSwipe(holder);
          swiping = true;
        }
      }
    }
    // the gesture has ended, so a new swipe may start
    if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
      swiping = false;
    }
    return false; // do not swallow touch events
  }
}
