// Stand-in for materialiconlib's MaterialDrawableBuilder (the library is served by no registry here): icons are drawn as vector shapes.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

public class MaterialDrawableBuilder {
    private static final int DEFAULT_SIZE_DP = 24;

    private final Context context;
    private IconValue icon;
    private int color = 0xFF000000;
    private int sizePx;

    private MaterialDrawableBuilder(Context context) {
        this.context = context;
        this.sizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP,
                context.getResources().getDisplayMetrics()));
    }

    public static MaterialDrawableBuilder with(Context context) {
        return new MaterialDrawableBuilder(context);
    }

    public MaterialDrawableBuilder setIcon(IconValue icon) {
        this.icon = icon;
        return this;
    }

    public MaterialDrawableBuilder setSizeResource(int dimenRes) {
        this.sizePx = context.getResources().getDimensionPixelSize(dimenRes);
        return this;
    }

    public MaterialDrawableBuilder setColorResource(int colorRes) {
        this.color = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public Drawable build() {
        if (icon == null) {
            throw new IllegalStateException("setIcon() must be called before build()");
        }
        return new IconDrawable(icon, color, sizePx);
    }

    public enum IconValue {
        MAGNIFY
    }

    /**
     * Draws the icon scaled to its bounds, in one colour.
     */
    private static final class IconDrawable extends Drawable {
        private final IconValue icon;
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IconDrawable(IconValue icon, int color, int size) {
            this.icon = icon;
            this.size = size;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float s = Math.min(b.width(), b.height());
            float left = b.left + (b.width() - s) / 2f;
            float top = b.top + (b.height() - s) / 2f;
            switch (icon) {
                case MAGNIFY:
                    // A lens in the upper left and a handle towards the lower right corner.
                    paint.setStrokeWidth(s * 0.09f);
                    canvas.drawCircle(left + s * 0.40f, top + s * 0.40f, s * 0.26f, paint);
                    paint.setStrokeWidth(s * 0.12f);
                    canvas.drawLine(left + s * 0.60f, top + s * 0.60f, left + s * 0.85f, top + s * 0.85f, paint);
                    break;
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
