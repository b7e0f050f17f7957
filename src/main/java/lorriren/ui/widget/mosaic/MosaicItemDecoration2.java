/*
 * Gives each RecyclerView child the offsets stored under its position in the rects map, which
 * callers fill. It also derives a cell width from the total width, the column count and a divider
 * size read from resources.
 */
package lorriren.ui.widget.mosaic;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhujing.everphotoly.R;

import java.util.HashMap;
import java.util.Map;

public final class MosaicItemDecoration2 extends RecyclerView.ItemDecoration {
    // offsets by child position; positions without an entry get no offset
    public Map<Integer, Rect> rects = new HashMap<>();

    public final int margin;
    public final int dividerSize;
    public final int columnCount;

    public final int totalWidth;
    public final int cellWidth;

    public MosaicItemDecoration2(Context context, int margin, int totalWidth, int columnCount) {
        this.margin = margin;
        dividerSize = context.getResources().getDimensionPixelSize(R.dimen.mosaic_divider);
        this.columnCount = columnCount;
        this.totalWidth = totalWidth;

        // Integer division truncates: totalWidth 1080, 3 columns and divider 4 give (3240 - 8) / 3
        // = 1077.
        cellWidth = (totalWidth * columnCount - dividerSize * (columnCount - 1)) / columnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        int position = parent.getChildPosition(view);
        final Rect rect = rects.get(position);
        if (rect == null) {
            // A position with no entry gets zero offsets on all sides.
            outRect.set(0, 0, 0, 0);
        } else {
            // The values are copied, so the stored Rect is never handed to RecyclerView to change.
            outRect.set(rect.left, rect.top, rect.right, rect.bottom);
        }
    }
}
