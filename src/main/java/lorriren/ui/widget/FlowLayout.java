/*
 * Lays children left to right and wraps them onto new rows when the next one would overflow the
 * inner width, optionally stopping after a maximum number of rows and clipping drawing to a fixed
 * height. onMeasure does all the placement: it measures each child, writes its top-left corner
 * into the child's ImageLayoutParams (spanX, spanY) and records in visibleCount how many children
 * fit. onLayout only copies those stored positions, so it depends on a measure pass having run
 * first over the same children.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import solid.e.ViewUtils;

public final class FlowLayout extends ViewGroup {
  /**
   * Clip height in pixels used by draw; any negative value turns clipping off. Setting it triggers
   * a redraw, not a relayout.
   */
  private int height = -1; // invalid, means no clip
  /**
   * Zero or negative means rows are unlimited; otherwise children that would land on row index
   * maxLine or later are cut.
   */
  private int maxLine = 0;
  /**
   * Reset to the child count at the start of each measure, and lowered to the index of the first
   * cut child when maxLine stops the loop.
   */
  private int visibleCount = 0; // 可见item数量, 用于处理maxLine裁剪
  private int horizontalSpacing; // 水平布局的item间距
  private int verticalSpacing; // 垂直布局的行间距

  public FlowLayout(Context context) {
    super(context);
  }

  public FlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setHorizontalSpacing(int spacing) {
    this.horizontalSpacing = spacing;
  }

  public void setVerticalSpacing(int spacing) {
    this.verticalSpacing = spacing;
  }

  public void setMaxLine(int maxLine) {
    this.maxLine = maxLine;
  }

  public int getVisibleCount() {
    return visibleCount;
  }

  public void setHeight(int height) {
    this.height = height;
    ViewUtils.invalidateView(this);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Only direct children are updated here; deeper descendants change only if those children pass
    // the state on.
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View view = getChildAt(i);
      view.setEnabled(enabled);
    }
  }

  @Override
  public void draw(Canvas canvas) {
    int s = 0;
    if (height >= 0) {
      // Saving before clipping lets restoreToCount undo just this clip; s stays 0 and is ignored
      // when no clip is set.
      s = canvas.save();
      canvas.clipRect(0, 0, getWidth(), height);
    }
    super.draw(canvas);
    if (height >= 0) {
      canvas.restoreToCount(s);
    }
  }

  protected boolean checkLayoutParams(LayoutParams p) {
    // Only ImageLayoutParams are accepted because onMeasure and onLayout cast every child's params
    // to that type; other params are converted through generateLayoutParams(LayoutParams) when a
    // child is added.
    return p instanceof ImageLayoutParams;
  }

  protected ImageLayoutParams createDefaultLayoutParams() {
    return new ImageLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  public ImageLayoutParams createLayoutParams(AttributeSet attrs) {
    return new ImageLayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return createDefaultLayoutParams();
  }

  @Override
  protected LayoutParams generateLayoutParams(LayoutParams p) {
    return new ImageLayoutParams(p);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return createLayoutParams(attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthPadding = getPaddingLeft() + getPaddingRight();
    int heightPadding = getPaddingTop() + getPaddingBottom();
    int offsetX = getPaddingLeft();
    int offsetY = getPaddingTop();

    int width = 0;
    // This local height shadows the clip field and holds the tallest child in the current row;
    // width is the row's used width, including one trailing horizontalSpacing per child.
    int height = 0;
    // Bottom edge of the lowest placed child, measured from the top padding, which becomes the
    // content height.
    int offset = 0;
    int lineOffset = 0; // 当前行的起始高度
    int line = 0;

    int innerWidth = MeasureSpec.getSize(widthMeasureSpec) - widthPadding;
    visibleCount = getChildCount();
    for (int i = 0, n = getChildCount(); i < n; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }

      ImageLayoutParams params = (ImageLayoutParams) child.getLayoutParams();

      int measuredWidth = getChildMeasureSpec(widthMeasureSpec, widthPadding, params.width);
      int measuredHeight = getChildMeasureSpec(heightMeasureSpec, heightPadding, params.height);

      child.measure(measuredWidth, measuredHeight);

      // Example: innerWidth 100, 40 px children, spacing 10. After two children width is 100, so
      // the third tests 100 + 40 > 100 and starts a new row at the left padding, one row height
      // plus verticalSpacing lower.
      if (width + child.getMeasuredWidth() > innerWidth) {
        offsetX = getPaddingLeft();
        offsetY += height + verticalSpacing;

        width = 0;
        height = 0;
        lineOffset = offset + verticalSpacing;
        line++;
      }

      // The cutoff is tested after wrapping, so the first child that would start row maxLine ends
      // the loop; it and every later child get no new position.
      if (maxLine > 0 && line >= maxLine) {
        // exceed the max lines
        visibleCount = i;
        break;
      }

      params.spanX = offsetX;
      params.spanY = offsetY;

      offsetX += child.getMeasuredWidth() + horizontalSpacing;

      width += child.getMeasuredWidth() + horizontalSpacing;
      height = Math.max(height, child.getMeasuredHeight());

      // lineOffset is the current row's top, so this keeps the lowest bottom edge seen so far.
      offset = Math.max(offset, lineOffset + height);
    }

    // Width always takes the full size from the width spec whatever its mode; only the height is
    // resolved from the content.
    setMeasuredDimension(innerWidth + widthPadding, resolveSize(offset + heightPadding, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    for (int i = 0, n = getChildCount(); i < n; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        // Children at or after visibleCount are skipped because onMeasure gave them no position in
        // this pass.
        if (i < visibleCount) {
          ImageLayoutParams params = (ImageLayoutParams) child.getLayoutParams();
          child.layout(params.spanX, params.spanY, params.spanX + child.getMeasuredWidth(), params.spanY + child.getMeasuredHeight());
        }
      }
    }
  }
}
