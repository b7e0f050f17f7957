/*
 * Avatar that RoundedImageView draws as an oval, which on a square view is a circle. Each
 * constructor turns oval mode on, and onMeasure makes the height equal the width.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CircleAvatarView extends RoundedImageView {

    public CircleAvatarView(Context context) {
        super(context);
        applyOvalStyle(context);
    }

    public CircleAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyOvalStyle(context);
    }

    public CircleAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyOvalStyle(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Copying the width into the height keeps the oval a true circle.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void applyOvalStyle(Context context) {
        setOval(true);
    }
}
