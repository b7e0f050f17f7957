/*
 * Reserves inset pixels to the right of and below every RecyclerView item. Painting is off while
 * drawEnabled is 0. When it is nonzero, onDraw fills the gap under each attached child except the
 * last with paint across the padded width, and no paint color is set here.
 */
package lorriren.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
  int bottomInset;
  int rightInset;
  int drawEnabled;
  Paint paint = new Paint();

  public SpacingDecoration(int inset) {
    this.bottomInset = inset;
    this.rightInset = inset;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // There is no top or left space, so the first row and column sit flush with the padding.
    outRect.set(0, 0, rightInset, bottomInset);
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    if (drawEnabled != 0) {
      int left = parent.getPaddingLeft();
      int right = parent.getWidth() - parent.getPaddingRight();

      int childCount = parent.getChildCount();
      for (int i = 0; i < childCount - 1; i++) {
        View child = parent.getChildAt(i);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

        int top = child.getBottom() + params.bottomMargin;
        int bottom = top + bottomInset;
        c.drawRect(left, top, right, bottom, paint);
      }
    }
  }
}
