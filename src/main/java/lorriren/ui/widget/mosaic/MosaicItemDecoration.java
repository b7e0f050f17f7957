/*
 * Precomputes per-position insets that shrink each fixed-width grid slot to a narrower cell so
 * columns are separated by spacing; layoutItems fills itemRects and getItemOffsets serves them,
 * giving zero offsets to any position missing from the map.
 */
package lorriren.ui.widget.mosaic;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MosaicItemDecoration extends RecyclerView.ItemDecoration {

    public Map<Integer, Rect> itemRects = new HashMap<>();

    public final int spacing;
    public final int itemWidth;
    public final int spanCount;
    public final int cellWidth;
    public final int columns;

    public MosaicItemDecoration(int spanCount, int spacing, int thumbSize, int colCount) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.itemWidth = thumbSize;
        this.columns = colCount;
        // Example: thumbSize 100, 3 columns and spacing 6 give (300 - 12) / 3 = 96; colCount must
        // not be zero.
        cellWidth = (thumbSize * colCount - spacing * (colCount - 1)) / colCount;
    }

    private void placeItem(int viewIndex, int groupIndex, int startTop) {
        if (startTop == 0) {
            return;
        }
        int row = groupIndex / columns;
        int col = groupIndex % columns;
        int focusLeft = itemWidth * col;
        int focusRight = focusLeft + itemWidth;
        int viewLeft = col * (cellWidth + spacing);
        int viewRight = viewLeft + cellWidth;
        // Left and right insets always sum to itemWidth - cellWidth; with the numbers above,
        // columns 0, 1 and 2 get (0,4), (2,2) and (4,0).
        int offsetLeft = viewLeft - focusLeft;
        int offsetRight = focusRight - viewRight;
        int offsetTop = row > 0 ? spacing : 0;
        itemRects.put(viewIndex, new Rect(offsetLeft, offsetTop, offsetRight, 0));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int viewPosition = parent.getChildPosition(view);
        Rect offset = itemRects.get(viewPosition);
        if (offset == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(offset.left, offset.top, offset.right, offset.bottom);
        }
    }

    public void layoutItems(List<?> items) {
        itemRects.clear();
        int viewIndex = 0;
        // The leading spanCount positions are placed with startTop 0, so placeItem skips them and
        // they keep zero offsets.
        for (int i = 0; i < spanCount; ++ i) {
            placeItem(viewIndex, 0, 0);
            ++ viewIndex;
        }
        // Rounds up to whole rows: 7 items in 3 columns give 3 rows and 9 placed positions,
        // numbered after the leading ones.
        int rows = (items.size() + columns - 1) / columns;
        int patchCount = columns * rows;
        int groupIndex = 0;
        for (int i = 0; i < patchCount; ++ i) {
            placeItem(viewIndex, groupIndex, patchCount);
            ++ groupIndex;
            ++ viewIndex;
        }
    }
}
