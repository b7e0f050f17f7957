/*
 * Holder for one month row: a label plus a media grid, bound by ButterKnife and refreshed per item
 * in bindItem. Its touch listener stores the last touch point in touchX/touchY, and cellIndexAt
 * maps that point to a grid cell for both the touch and click listeners.
 */
package lorriren.ui.widget.mosaic.month;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.GridMediaImageView;
import lorriren.ui.widget.InflatedViewHolder;

class MonthViewHolder extends InflatedViewHolder {

    int touchX = 0;
    int touchY = 0;

    @Bind(R.id.text)
    TextView month;
    @Bind(R.id.grid_image_view)
    GridMediaImageView gridMediaImageView;
    final MonthMosaicAdapter adapter;

    public MonthViewHolder(MonthMosaicAdapter adapter, ViewGroup parent) {
        super(parent, R.layout.item_mosaic_month);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
        itemView.setOnTouchListener(new MonthTouchListener(this, adapter));
    }

    public void bindItem(MonthItem item) {
        month.setText(item.title);
        gridMediaImageView.bindMedia(item.media, adapter.imageLoader);
        // A new click listener on each bind ties clicks to the item currently shown.
        itemView.setOnClickListener(new MonthClickListener(this, item));
    }

    // Index of the grid cell under a touch point, the month label's width excluded.
    final int cellIndexAt(int x, int y) {
        // For example, with label width 100, cell size 50, 4 columns and a touch at (260, 120): x
        // is 160/50 = 3, y is 120/50 = 2, and the index is 3 + 2*4 = 11.
        x -= month.getMeasuredWidth();
        int size = gridMediaImageView.getCellSize();
        x = x / size;
        y = y / size;
        int result = x + y * gridMediaImageView.getColumn();
        return result;
    }
}
