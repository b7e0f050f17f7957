/*
 * Square avatar image with rounded corners, built on RoundedImageView. Each constructor applies a
 * default border color and width from resources. onMeasure forces the height to match the width.
 * onLayout derives the corner radius from the content width, and onDraw picks the border width
 * from whether a drawable is set.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhujing.everphotoly.R;

public final class AvatarView extends RoundedImageView {

    public AvatarView(Context context) {
        super(context);
        applyDefaultBorder(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultBorder(context);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyDefaultBorder(context);
    }

    /**
     * borderColor is a color resource id, resolved through the given context; borderWidth goes to
     * the superclass unchanged.
     */
    public void applyBorder(Context context, int borderColor, int borderWidth) {
        setBorderColor(context.getResources().getColor(borderColor));
        setBorderWidth(borderWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is overwritten with the measured width, so the view is square whatever height
        // the parent offered.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // The radius is one fifth of the width inside horizontal padding, so a 100 px view
            // with 10 px padding on each side gets 80 / 5 = 16. Integer division drops any
            // remainder.
            setCornerRadius(((right - left) - getPaddingLeft() - getPaddingRight()) / 5);
        }
    }

    private void applyDefaultBorder(Context context) {
        setBorderColor(context.getResources().getColor(R.color.avatar_border));
        setBorderWidth(R.dimen.avatar_border_width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This check runs on every draw, so the border follows the drawable as it is set or
        // cleared.
        if (getDrawable() == null) {
            setBorderWidth(R.dimen.zero);
        }
        else {
            setBorderWidth(R.dimen.avatar_border_width);
        }
        super.onDraw(canvas);
    }
}
