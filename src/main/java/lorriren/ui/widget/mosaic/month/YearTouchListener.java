/*
 * On a single-finger touch down on a year row, publishes the row position with cell index 0, so a
 * later scale reset anchors on the first media of the month row below. It returns false to leave
 * the event to the view.
 */
package lorriren.ui.widget.mosaic.month;

import android.support.v4.util.Pair;
import android.view.MotionEvent;
import android.view.View;

class YearTouchListener implements View.OnTouchListener {
    final YearViewHolder holder;
    final MonthMosaicAdapter adapter;

    YearTouchListener(YearViewHolder holder, MonthMosaicAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getPointerCount() == 1) {
                holder.adapter.touchSubject.onNext(Pair.create(holder.getLayoutPosition(), 0));
            }
        }
        return false;
    }
}
