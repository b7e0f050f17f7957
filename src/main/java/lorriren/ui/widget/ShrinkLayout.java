/*
 * Draws a required background drawable and its children shifted upward by an amount tied to
 * shrinkFraction. setShrinkFraction and shrinkBy keep that fraction within 0..1 and then
 * invalidate. onLayout sizes the drawable to the view and stores the vertical offset, and
 * dispatchDraw applies the offset to the background and the children together.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zhujing.everphotoly.R;

/**
 * Root of layout to be drawn in motion
 */

public class ShrinkLayout extends FrameLayout {

    private float shrinkFraction = 1f;
    private Drawable background;
    private int offsetX, offsetY, halfWidth, pivotX;

    public ShrinkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 0 of the ShrinkLayout styleable is read. Without a drawable there the constructor
        // throws, so every use in XML must supply one.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShrinkLayout, 0, defStyleAttr);

        background = a.getDrawable(0);
        if (background == null) {
            throw new IllegalStateException("epBackground must be a drawable reference");
        }

        a.recycle();
        setWillNotDraw(false);
    }

    public ShrinkLayout(Context context) {
        this(context, null);
    }

    public ShrinkLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setShrinkFraction(float fraction) {
        shrinkFraction = Math.min(1, Math.max(0, fraction));
        invalidate();
    }

    /**
     * delta is added before clamping, so shrinkBy(-0.3) from 0.2 ends at 0, not at -0.1.
     */
    public void shrinkBy(float delta) {
        shrinkFraction += delta;
        shrinkFraction = Math.min(1, Math.max(0, shrinkFraction));
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        background.setBounds(0, 0, right - left, bottom - top);
        offsetX = 0;
        // This is minus the height plus one: a layout 100 px tall gives -99.
        offsetY = top - bottom + 1;
        halfWidth = (right - left) >> 1;
        pivotX = 0;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        // dx is always 0 because offsetX is set to 0. At fraction 1 nothing moves; in the 100 px
        // example, 0.5 gives dy = -49.5 and 0 gives -99, leaving one pixel row in place.
        float dx = offsetX * (1 - shrinkFraction);

        float dy = offsetY * (1 - shrinkFraction);

        canvas.translate(dx, dy);

        background.draw(canvas);

        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
