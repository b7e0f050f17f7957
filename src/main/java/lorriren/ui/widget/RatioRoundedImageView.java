/*
 * Rounded image view that can force a fixed aspect ratio: one of two styleable floats derives the
 * width from the offered height, or the height from the offered width. onMeasure then hands the
 * parent class an exact size for both sides.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

import com.zhujing.everphotoly.R;

public class RatioRoundedImageView extends RoundedImageView {
    private final float ratioByWidth;
    private final float ratioByHeight;

    public RatioRoundedImageView(Context context) {
        this(context, null);
    }

    public RatioRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioRoundedImageView);
        // Index 1 is read as ratioByWidth and index 0 as ratioByHeight; -1 means unset, and
        // setting both throws.
        ratioByWidth = array.getFloat(1, -1f);
        ratioByHeight = array.getFloat(0, -1f);
        if (ratioByWidth != -1f && ratioByHeight != -1f) {
            throw new IllegalStateException("can not use ratioByWidth and ratioByHeight at sametime");
        }
        array.recycle();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Masks off the top two mode bits of the MeasureSpec, leaving only the size.
        int widthSize = widthMeasureSpec & ~(0x03 << 30);
        int heightSize = heightMeasureSpec & ~(0x03 << 30);
        if (ratioByWidth != -1f) {
            // Example: height 300 with ratioByWidth 1.5 gives width (int)(450 + 0.5) = 450.
            widthMeasureSpec = (int) (heightSize * ratioByWidth + 0.5f);
            heightMeasureSpec = heightSize;
        } else if (ratioByHeight != -1f) {
            widthMeasureSpec = widthSize;
            heightMeasureSpec = (int) (widthSize * ratioByHeight + 0.5f);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Adding 1 << 30 sets MeasureSpec.EXACTLY on the bare sizes, so the parent class measures
        // to exactly these values.
        super.onMeasure(widthMeasureSpec + (0x01 << 30), heightMeasureSpec + (0x01 << 30));
    }
}
