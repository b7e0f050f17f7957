/*
 * Draws a background stretched to the full bounds, with a foreground centered on top at its
 * intrinsic size. Alpha and color filter go to both drawables. Opacity and intrinsic size come
 * from the background alone.
 */
package lorriren.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class LayeredDrawable extends Drawable {
  private Drawable foreground;
  private Drawable background;
  private Rect tempRect;

  public LayeredDrawable(Drawable foreground, Drawable background) {
    // Both drawables are dereferenced in draw and on bounds changes, so neither may be null.
    this.foreground = foreground;
    this.background = background;
    this.tempRect = new Rect();
  }

  @Override public void draw(Canvas canvas) {
    // The background is drawn first so the foreground paints over it.
    background.draw(canvas);
    foreground.draw(canvas);
  }

  @Override public void setAlpha(int alpha) {
    foreground.setAlpha(alpha);
    background.setAlpha(alpha);
  }

  @Override public void setColorFilter(ColorFilter cf) {
    foreground.setColorFilter(cf);
    background.setColorFilter(cf);
  }

  @Override public int getOpacity() {
    // Opacity reports only the background, even when the foreground differs.
    return background.getOpacity();
  }

  @Override public int getIntrinsicWidth() {
    return background.getIntrinsicWidth();
  }

  @Override public int getIntrinsicHeight() {
    return background.getIntrinsicHeight();
  }

  @Override protected void onBoundsChange(Rect bounds) {
    background.setBounds(bounds);
    // tempRect is one reused Rect: it is first sized to the foreground's intrinsic width and
    // height at the origin, then offset into place.
    tempRect.set(0, 0, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight());
    // Centers the foreground at its intrinsic size, e.g. a 40px foreground in 100px-wide bounds
    // starts 30px in from the left edge; a larger one gets a negative offset.
    tempRect.offset(bounds.left + (bounds.width() - foreground.getIntrinsicWidth()) / 2,
        bounds.top + (bounds.height() - foreground.getIntrinsicHeight()) / 2);
    foreground.setBounds(tempRect);
  }

}
