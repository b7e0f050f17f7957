/*
 * Margin layout params that carry spanX and spanY cell counts; the constructors only forward to
 * MarginLayoutParams, so both spans start at 0.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

class ImageLayoutParams extends ViewGroup.MarginLayoutParams {
  public int spanX;
  public int spanY;

  public ImageLayoutParams(Context c, AttributeSet attrs) {
    super(c, attrs);
  }

  public ImageLayoutParams(int width, int height) {
    super(width, height);
  }

  public ImageLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }
}
