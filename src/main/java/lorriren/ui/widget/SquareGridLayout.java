/*
 * Lays children out as a grid of equal square cells. onMeasure takes the width from the parent
 * spec and derives the cell size and total height from columnCount and spacing. It then measures
 * every child exactly to the cell and writes each child's pixel position into its
 * StackLayoutParams. onLayout only places children at those stored positions, so it relies on a
 * measure pass having run first. Every child must carry StackLayoutParams, which the
 * generateLayoutParams overrides supply and checkLayoutParams enforces.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import solid.e.IntMath;

public class SquareGridLayout extends ViewGroup {

  @Override protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return createDefaultLayoutParams();
  }

  @Override public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return createLayoutParams(attrs);
  }

  @Override protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    return copyLayoutParams(p);
  }

  public SquareGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public SquareGridLayout(Context context) {
    this(context, null, 0);
  }

  public SquareGridLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private int spacing = 0;
  private int columnCount = 3;

  /**
   * Must be positive because onMeasure divides by it. Neither setter requests a relayout, so new
   * values take effect on the next measure pass.
   */
  public void setColumnCount(int columnCount) {
    this.columnCount = columnCount;
  }

  public void setSpacing(int spacing) {
    this.spacing = spacing;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // ignore height measure spec.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The super call above only supplies getMeasuredWidth; its height is replaced below.
    int row = IntMath.ceilDiv(getChildCount(), columnCount);
    int width = getMeasuredWidth();

    // Example: width 300, spacing 6 and 3 columns give a cellWidth of (300 - 12) / 3 = 96. Six
    // children make 2 rows, for a height of 2 * 96 + 6 = 198. Math.max keeps the spacing term from
    // going negative when there are no rows.
    int cellWidth = (width - spacing * (columnCount - 1)) / columnCount;
    int height = row * cellWidth + Math.max(row - 1, 0) * spacing;

    setMeasuredDimension(width, height);

    // only need to measure children.
    int childCount = getChildCount();
    int widthMeasureCellSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
    int heightMeasureCellSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
    for (int index = 0; index < childCount; index++) {
      View child = getChildAt(index);
      StackLayoutParams lp = (StackLayoutParams) child.getLayoutParams();
      child.measure(widthMeasureCellSpec, heightMeasureCellSpec);

      int r = index / columnCount;
      // stackIndex holds the child's left pixel and stackSpan its top pixel. Index 4 in the
      // example sits in column 1 of row 1, so both values are 96 + 6 = 102.
      lp.stackIndex = (index % columnCount) * (spacing + cellWidth);
      lp.stackSpan = r * (spacing + cellWidth);
    }
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int childCount = getChildCount();
    for (int index = 0; index < childCount; index++) {
      View child = getChildAt(index);
      StackLayoutParams lp = (StackLayoutParams) child.getLayoutParams();
      // Positions are relative to this view, so l and t are not needed.
      child.layout(lp.stackIndex, lp.stackSpan, lp.stackIndex + child.getMeasuredWidth(),
          lp.stackSpan + child.getMeasuredHeight());
    }
  }

  @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof StackLayoutParams;
  }

  protected StackLayoutParams createDefaultLayoutParams() {
    return new StackLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  public StackLayoutParams createLayoutParams(AttributeSet attrs) {
    return new StackLayoutParams(getContext(), attrs);
  }

  protected StackLayoutParams copyLayoutParams(ViewGroup.LayoutParams p) {
    // Only width and height carry over; any margins in p are dropped.
    return new StackLayoutParams(p.width, p.height);
  }
}
