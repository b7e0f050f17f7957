/*
 * Fixed-size Drawable that fills its bounds with a background color and draws one line of text
 * centered in them; the size, colors and text are set at construction.
 */
package lorriren.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

class TextDrawable extends Drawable {
    private Paint textPaint = new Paint(5);
    private Paint backgroundPaint = new Paint();
    private final String text;
    private final int textWidth;
    private final int textHeight;
    private final int height;
    private final int width;

    TextDrawable(String text1, int textSize, int textColor, int backgroundColor, int width1, int height1) {
        this.text = text1;
        this.width = width1;
        this.height = height1;
        this.textPaint.setColor(textColor);
        this.textPaint.setTextSize((float)textSize);
        this.backgroundPaint.setColor(backgroundColor);
        // Text width and line height are measured once here, since the text is final.
        this.textWidth = (int)this.textPaint.measureText(text1);
        this.textHeight = (int)(this.textPaint.descent() - this.textPaint.ascent());
        this.setBounds(0, 0, width1, height1);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(this.getBounds(), this.backgroundPaint);
        // The text is centered: x = (width - textWidth) / 2, and the baseline is the centered top
        // minus the negative ascent. For example, width 100 and textWidth 40 give x 30; height 50,
        // textHeight 20 and ascent -15 give y 30.
        canvas.drawText(this.text, (float)(this.width - this.textWidth >> 1), (float)(this.height - this.textHeight >> 1) - this.textPaint.ascent(), this.textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return -1;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }
}
