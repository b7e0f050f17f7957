/*
 * Layout params for pager children. They hold the decor flag and gravity alongside the
 * package-private layout bookkeeping: needsLayout, position, childIndex and weight.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public class PagerLayoutParams extends ViewGroup.LayoutParams {
    public boolean decor;
    public int gravity;

    boolean needsLayout;
    int position;
    int childIndex;
    float weight = .0f;

    /**
     * Without arguments, both dimensions fill the parent.
     */
    public PagerLayoutParams() {
        super(FILL_PARENT, FILL_PARENT);
    }

    public PagerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Gravity comes from index 0 of ViewPager.LAYOUT_ATTRS and defaults to TOP when that
        // attribute is absent.
        final TypedArray a = context.obtainStyledAttributes(attrs, ViewPager.LAYOUT_ATTRS);
        gravity = a.getInteger(0, Gravity.TOP);
        // The TypedArray must be recycled once it has been read.
        a.recycle();
    }
}
