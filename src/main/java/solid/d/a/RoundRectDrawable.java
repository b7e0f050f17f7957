/*
 * Fills its bounds with an anti-aliased rounded rectangle whose corner radius and colour are set
 * in the constructor. A bounds change copies the integer bounds into a float rect that draw
 * reuses, and rescales the bitmap shader, if there is one, so it covers the bounds. While a tint
 * list is present the drawable is stateful, and each state change recolours the paint from that
 * list.
 */
package solid.d.a;

import android.content.res.ColorStateList;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundRectDrawable extends Drawable {

    /**
     * Float copy of the bounds, refreshed in onBoundsChange, so draw allocates nothing per frame.
     */
    private final RectF rect = new RectF();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int color = Color.WHITE;
    private int radius;

    private ColorStateList tintList;

    private BitmapShader shader;

    private int shaderWidth;
    private int shaderHeight;

    public RoundRectDrawable(int radius, int color) {
        this.radius = radius;
        this.color = color;
        paint.setColor(color);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean flag = false;

        if (tintList != null) {
            // Uses white when the list has no colour for the given state.
            paint.setColor(tintList.getColorForState(state, Color.WHITE));
            invalidateSelf();
            flag = true;
        }

        return flag;
    }

    @Override
    public boolean isStateful() {
        return tintList != null;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.left = (bounds.left);
        rect.right = (bounds.right);
        rect.top = (bounds.top);
        rect.bottom = (bounds.bottom);

        if (shader != null) {
            Matrix matrix = new Matrix();
            // Scales shader pixels from the origin to fill the bounds; for example, a 100 by 50
            // shader in 200 by 200 bounds is scaled by 2 horizontally and 4 vertically.
            matrix.postScale(rect.width() / shaderWidth, rect.height() / shaderHeight, 0, 0);
            shader.setLocalMatrix(matrix);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // ignore
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // ignore
    }

    @Override
    public int getOpacity() {
        // Reported as opaque whatever the alpha of the colour.
        return PixelFormat.OPAQUE;
    }

}
