/*
 * Records where a single finger first lands on a month row and publishes its row position and grid
 * cell index on the adapter's touch subject. It returns false so the view still handles the
 * gesture and fires the click, and the stored touchX/touchY are what MonthClickListener later
 * reads.
 */
package lorriren.ui.widget.mosaic.month;

import android.support.v4.util.Pair;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

class MonthTouchListener implements View.OnTouchListener {
    final MonthViewHolder holder;
    final MonthMosaicAdapter adapter;

    MonthTouchListener(MonthViewHolder holder, MonthMosaicAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getPointerCount() == 1) {
                holder.touchX = (int) MotionEventCompat.getX(event, 0);
                holder.touchY = (int) MotionEventCompat.getY(event, 0);
                holder.adapter.touchSubject.onNext(Pair.create(
                        holder.getLayoutPosition(),
                        holder.cellIndexAt(holder.touchX, holder.touchY)));
            }
        }
        return false;
    }
}
