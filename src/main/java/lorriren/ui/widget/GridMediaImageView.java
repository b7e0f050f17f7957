/*
 * Draws a grid of media thumbnails straight onto one view instead of using child views. bindMedia
 * copies the media list, clears previously loaded drawables and targets, and once the view has a
 * size hands itself and a Glide RequestManager to GridImageLoadListener; drawables stored by media
 * index are painted in onDraw. onMeasure picks a row count capped by maxRow, then measureWidth
 * sets cellSize and measureHeight uses that cellSize, so the width must be measured before the
 * height.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.zhujing.everphotoly.R;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;

import solid.e.ViewUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridMediaImageView extends View {

  private static final com.bumptech.glide.request.RequestOptions sharedOptions = new com.bumptech.glide.request.RequestOptions();

  private int cellSpan;
  /**
   * Side of one square cell in pixels, set by measureWidth and used both for the height and for
   * drawing bounds.
   */
  int cellSize;
  private int maxRow;
  int column;
  /**
   * -1 means no preferred cell size, so AT_MOST fills the offered width and UNSPECIFIED measures
   * to zero.
   */
  private int intrinsicCellSize = -1;

  final PhotoCache imageLoader;

  private int rowCount;

  /**
   * Glide targets keyed by string; cleared on each bindMedia together with the drawables.
   */
  public Map<String, com.bumptech.glide.request.target.SimpleTarget<Drawable>> targets = new HashMap<>();
  /**
   * Loaded drawable for each media position; a position without an entry is drawn as an empty
   * cell.
   */
  final SparseArray<Drawable> drawables = new SparseArray<>();
  final List<Media> mediaList = new ArrayList<>();
  boolean recycled;

  public GridMediaImageView(Context context) {
    this(context, null);
  }

  public GridMediaImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GridMediaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Attributes are read by styleable index into cellSpan, maxRow, column and intrinsicCellSize,
    // with defaults 0, unbounded, 10 and -1.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridMediaImageView);
    cellSpan = a.getDimensionPixelSize(3, 0);
    maxRow = a.getInt(2, Integer.MAX_VALUE);
    column = a.getInt(1, 10);
    intrinsicCellSize = a.getDimensionPixelSize(0, -1);
    a.recycle();

    imageLoader = new PhotoCache(context);
  }

  public int getColumn() {
    return column;
  }

  public void setColumn(int column) {
    this.column = column;
  }

  public int getMaxRow() {
    return maxRow;
  }

  public void setMaxRow(int maxRow) {
    this.maxRow = maxRow;
  }

  public int getCellSpan() {
    return cellSpan;
  }

  public void setCellSpan(int cellSpan) {
    this.cellSpan = cellSpan;
  }

  public int getCellSize() {
    return cellSize;
  }

  public List<Media> getMediaList() {
    return mediaList;
  }

  public void bindMedia(List<Media> list, com.bumptech.glide.RequestManager requestManager) {
    mediaList.clear();
    drawables.clear();
    targets.clear();
    mediaList.addAll(list);
    // Layout is requested because a new item count can change the row count and so the height.
    requestLayout();
    invalidate();
    recycled = false;
    ViewUtils2.whenSized(this, new GridImageLoadListener(this, requestManager));
  }

  public void setRecycled(boolean recycled) {
    this.recycled = recycled;
  }

  public int getIntrinsicCellSize() {
    return intrinsicCellSize;
  }

  public void setIntrinsicCellSize(int intrinsicCellSize) {
    this.intrinsicCellSize = intrinsicCellSize;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Zero columns would divide by zero and zero rows show nothing, so those cases and an empty
    // list measure 0 by 0.
    if (mediaList == null || mediaList.size() == 0 || column == 0 || maxRow == 0) {
      setMeasuredDimension(0, 0);
    } else {
      // Ceiling division, so 25 items over 10 columns give 3 rows. Fewer than one full row still
      // counts as 1.
      int row = (mediaList.size() + column - 1) / column;
      // Example: 25 items, 10 columns and maxRow 2 give min(2, 3) = 2 rows.
      rowCount = Math.min(maxRow, row == 0 ? 1 : row);
      int widthSize = measureWidth(widthMeasureSpec);
      int heightSize = measureHeight(heightMeasureSpec);
      setMeasuredDimension(widthSize, heightSize);
    }
  }

  @Override protected void onDraw(Canvas canvas) {
    int x = 0;
    int y = 0;
    int row = 0;
    int size = mediaList.size();

    for (int i = 0; i < size; i++) {
      Drawable drawable = drawables.get(i);
      if (drawable != null) {
        drawable.setBounds(x, y, x + cellSize, y + cellSize);
        drawable.draw(canvas);
      }
      // Example with column 3, cellSize 100, cellSpan 10: items 0 to 2 sit at x 0, 110 and 220,
      // and item 3 wraps to x 0, y 110.
      if ((i + 1) % column == 0) {
        y += (cellSize + cellSpan);
        row++;
        x = 0;
      } else {
        x += (cellSize + cellSpan);
      }
      // Stops after maxRow complete rows, so items past the last visible row are never drawn even
      // when loaded.
      if (row >= maxRow) {
        break;
      }
    }
  }

  private int measureWidth(int measureSpec) {
    int mode = MeasureSpec.getMode(measureSpec);
    int size = MeasureSpec.getSize(measureSpec);
    int result;
    int totalCellSpan = cellSpan * (column - 1);
    switch (mode) {
      case MeasureSpec.EXACTLY:
        // Example: size 1000, column 4, cellSpan 8 gives (1000 - 24) / 4 = 244 px cells; integer
        // division drops any remainder.
        cellSize = (size - totalCellSpan) / column;
        result = size;
        break;
      case MeasureSpec.AT_MOST:
        // Intrinsic cells are preferred; if that grid is wider than allowed, cells shrink to fit
        // the offered width.
        if (intrinsicCellSize != -1) {
          result = totalCellSpan + intrinsicCellSize * column;
          if (result > size) {
            cellSize = (size - totalCellSpan) / column;
            result = size;
          } else {
            cellSize = intrinsicCellSize;
          }
        } else {
          cellSize = (size - totalCellSpan) / column;
          result = size;
        }
        break;
      case MeasureSpec.UNSPECIFIED:
        if (intrinsicCellSize != -1) {
          cellSize = intrinsicCellSize;
          result = totalCellSpan + cellSize * column;
        } else {
          result = 0;
          cellSize = 0;
        }
        break;
      default:
        // For any other mode cellSize keeps its previous value.
        result = 0;
    }
    return result;
  }

  private int measureHeight(int measureSpec) {
    int mode = MeasureSpec.getMode(measureSpec);
    int size = MeasureSpec.getSize(measureSpec);
    int result;
    switch (mode) {
      case MeasureSpec.EXACTLY:
        result = size;
        break;
      case MeasureSpec.AT_MOST:
        // No span follows the last row: 3 rows of 244 px with span 8 give 3 * 252 - 8 = 748,
        // capped to the offered size.
        result = rowCount * (cellSpan + cellSize) - cellSpan;
        if (result > size) {
          result = size;
        }
        break;
      case MeasureSpec.UNSPECIFIED:
        result = rowCount * (cellSpan + cellSize) - cellSpan;
        break;
      default:
        result = 0;
        break;
    }
    return result;
  }
}
