/*
 * Draws a translucent black pie wedge for progress. It starts at the top and runs clockwise, is
 * inset 2dp from the bounds, and covers progress percent of the circle. It draws only while state
 * is 5 and progress is positive.
 */
package lorriren.ui.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import solid.e.ViewUtils;

public class CircleProgressDrawable extends Drawable {
  private Paint arcPaint;
  private RectF arcBounds = new RectF();
  private int strokeInset;
  private int state;
  private int progress;

  public CircleProgressDrawable(Context c) {
    arcPaint = new Paint();
    strokeInset = ViewUtils.dpToPx(c, 2.0F);
    arcPaint.setColor(Color.argb(127, 0, 0, 0));
  }

  public void setProgress(int state, int progress) {
    // No redraw is requested here, so new values appear only on the next draw triggered elsewhere.
    this.state = state;
    this.progress = progress;
  }

  @Override public void draw(Canvas canvas) {
    if (state == 5 && progress > 0) {
      Rect b = getBounds();
      arcBounds.set(b.left + strokeInset, b.top + strokeInset,
          b.right - strokeInset, b.bottom - strokeInset);
      // Integer math truncates the sweep: progress 25 gives 90 degrees, and 33 gives 118.
      canvas.drawArc(arcBounds, -90, progress * 360 / 100, true, arcPaint);
    }
  }

  @Override public void setAlpha(int i) {

  }

  @Override public void setColorFilter(ColorFilter colorFilter) {

  }

  @Override public int getOpacity() {
    return 0;
  }
}
