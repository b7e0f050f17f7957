/*
 * Spaces RecyclerView items by dividerHeight and, once a nonzero color is set, paints dividers
 * into that space across the padded width. The first adapter position also gets a gap above it;
 * other items get a gap only below.
 */
package lorriren.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ColorDividerDecoration extends RecyclerView.ItemDecoration {
  int dividerColor;
  Paint paint = new Paint();
  int dividerHeight;

  public ColorDividerDecoration(int dividerHeight) {
    this.dividerHeight = dividerHeight;
  }

  public void setDividerColor(int dividerColor) {
    // Setting color 0 turns painting off entirely in onDraw, while the gaps are still reserved.
    this.dividerColor = dividerColor;
    paint.setColor(dividerColor);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if (parent.getChildPosition(view) == 0) {
      outRect.set(0, dividerHeight, 0, dividerHeight);
    } else {
      outRect.set(0, 0, 0, dividerHeight);
    }
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    if (dividerColor != 0) {
      int left = parent.getPaddingLeft();
      int right = parent.getWidth() - parent.getPaddingRight();

      int childCount = parent.getChildCount();
      // The loop stops before the last attached child, so no bar is painted beneath the last
      // visible child even though its gap is still reserved.
      for (int i = 0; i < childCount - 1; i++) {
        View child = parent.getChildAt(i);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

        int top = child.getBottom() + params.bottomMargin;
        int bottom = top + dividerHeight;
        c.drawRect(left, top, right, bottom, paint);
      }
    }
  }
}
