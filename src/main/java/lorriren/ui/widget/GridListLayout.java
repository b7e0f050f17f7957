/*
 * Arranges views supplied by a ChildViewsFinder into a grid of equal-width cells. refreshChildren
 * replaces all children with the finder's views. onMeasure derives a column count from the width
 * and a cell size, gives every child that exact width and sums the row heights. onLayout then
 * places each child by its index in row-major order, with neighbouring cells pulled together by
 * deleteMargin. Margins are copied from this view's own LinearLayout params during measure and
 * applied as offsets in layout.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zhujing.everphotoly.R;

import java.util.List;

/**
 * 成员layout网格排列
 */
public class GridListLayout extends FrameLayout {
  private int marginLeft;
  private int marginRight;
  private int marginTop;
  private int marginBottom;
  /**
   * While null, refreshChildren does nothing, measure reports a height of 0 and layout keeps
   * FrameLayout's placement.
   */
  ChildViewsFinder adapter = null;
  private int horizontalSpacing = 0;
  private int verticalSpacing = 0;

  private int columns = 1;
  private int itemSize = 0;
  private int deleteMargin = 0;

  public GridListLayout(Context context) {
    super(context);
    init();
  }

  public GridListLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public GridListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public void setAdapter(ChildViewsFinder adapter) {
    this.adapter = adapter;
    refreshChildren();
  }

  public void refreshChildren() {
    if (adapter != null) {
      // The finder is asked before removeAllViews, so it can still see and reuse the current
      // children.
      List<View> childs = adapter.findChildViews(this);
      removeAllViews();
      for (int i = 0; i < childs.size(); i++) {
        addView(childs.get(i));
      }
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int heightSize = 0;
    // Only LinearLayout params supply margins; under any other parent the previous values,
    // initially 0, are kept.
    if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
      marginTop = ((LinearLayout.LayoutParams) getLayoutParams()).topMargin;
      marginBottom = ((LinearLayout.LayoutParams) getLayoutParams()).bottomMargin;
      marginLeft = ((LinearLayout.LayoutParams) getLayoutParams()).leftMargin;
      marginRight = ((LinearLayout.LayoutParams) getLayoutParams()).rightMargin;
    }
    // Example: width 1000, spacing 20, itemSize 200 gives 980 / 220 = 4, raised to 5 below. A
    // result of 0 keeps the previous column count, which starts at 1.
    int cols = (MeasureSpec.getSize(widthMeasureSpec) - horizontalSpacing) / (itemSize + horizontalSpacing);
    if (cols > 0) {
      cols += 1; // 计算得到的列数统一加一
      this.columns = cols;
    }
    // With the numbers above and 5 columns, each cell is (1000 - 120) / 5 = 176 px wide plus
    // deleteMargin.
    int averageWidth =
        (MeasureSpec.getSize(widthMeasureSpec) - horizontalSpacing * (this.columns + 1)) / this.columns + this.deleteMargin;
    int averageHeight = MeasureSpec.getSize(heightMeasureSpec);

    int childWidthSpec = MeasureSpec.makeMeasureSpec(averageWidth, MeasureSpec.EXACTLY);
    int childHeightSpec = MeasureSpec.makeMeasureSpec(averageHeight, MeasureSpec.UNSPECIFIED);
    if (adapter != null) {
      int maxHeight = 0;
      for (int i = 0; i < getChildCount(); i++) {
        getChildAt(i).measure(childWidthSpec, childHeightSpec);
        if (getChildAt(i).getMeasuredHeight() > maxHeight) {
          maxHeight = getChildAt(i).getMeasuredHeight();
        }
      }
      // Rows are a ceiling division of the child count, e.g. 7 children over 5 columns give 2
      // rows; each row adds the tallest child minus deleteMargin, then rows + 1 gaps of
      // horizontalSpacing and the top and bottom margins are added.
      heightSize =
          (maxHeight - this.deleteMargin) * ((getChildCount() - 1) / this.columns + 1) + this.horizontalSpacing * (
              (getChildCount() - 1) / this.columns + 2) + this.marginTop + this.marginBottom;
      heightSize = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.UNSPECIFIED);
    }
    setMeasuredDimension(widthMeasureSpec, heightSize);
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // super.onLayout runs first so every child already has the width and height used below to
    // compute its cell.
    super.onLayout(changed, left, top, right, bottom);
    if (adapter != null) {
      for (int i = 0; i < getChildCount(); i++) {
        int columnIndex = i % this.columns;
        int rowIndex = i / this.columns;
        // Each column step is the child width plus spacing minus deleteMargin, so adjacent cells
        // overlap by deleteMargin.
        int x = this.horizontalSpacing + columnIndex * (this.horizontalSpacing + getChildAt(i).getWidth() - this.deleteMargin);
        int y = this.verticalSpacing - this.deleteMargin + rowIndex * (this.verticalSpacing + getChildAt(i).getHeight() - this.deleteMargin);
        int totalMarginLeft = marginLeft;
        int totalMarginTop = marginTop;
        getChildAt(i).layout(totalMarginLeft + x, totalMarginTop + y, totalMarginLeft + x + getChildAt(i).getWidth(),
            totalMarginTop + y + getChildAt(i).getHeight());
      }
    }
  }

  private void init() {
    // All sizes are read from dimension resources once, at construction.
    this.itemSize = getContext().getResources().getDimensionPixelSize(R.dimen.head_icon_max_size);
    this.horizontalSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.margin);
    this.verticalSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.margin);
    this.deleteMargin =
        (getContext().getResources().getDimensionPixelSize(R.dimen.delete_margin));
  }
}
