/*
 * Turns a click on a month row into a date: the grid cell under the last recorded touch picks a
 * media item, and that item's timestamp is published on the adapter's date subject.
 */
package lorriren.ui.widget.mosaic.month;

import android.text.format.Time;
import android.view.View;

class MonthClickListener implements View.OnClickListener {
    final MonthViewHolder holder;
    final MonthItem item;

    MonthClickListener(MonthViewHolder holder, MonthItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.dateSubject != null) {
            if (item.media.size() > 0) {
                Time time = new Time();
                // The index is clamped to the last media, so with 6 items a touch on cell 9 picks
                // item 5.
                int index = Math.min(item.media.size() - 1, holder.cellIndexAt(holder.touchX, holder.touchY));
                time.set(item.media.get(index).generatedAt);
                holder.adapter.dateSubject.onNext(time);
            }
        }
    }
}
