/*
 * Image span drawn 2dp higher than ImageSpan would place it, by shifting the canvas up before
 * drawing and back afterwards.
 */
package lorriren.ui.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ImageSpan;

import solid.e.ViewUtils;

public class OffsetImageSpan extends ImageSpan {
  private final int offset;

  public OffsetImageSpan(Context c, int imageId) {
    super(c, imageId);
    offset = ViewUtils.dpToPx(c, -2.0F);
  }

  @Override public void draw(Canvas c, CharSequence t, int s, int e, float x, int top, int y, int b, Paint p) {
    c.translate(0, offset);
    super.draw(c, t, s, e, x, top, y, b, p);
    // Undoing the shift restores the canvas for the rest of the text on the line.
    c.translate(0, -offset);
  }
}
