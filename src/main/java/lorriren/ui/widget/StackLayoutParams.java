/*
 * Layout params with stackIndex and stackSpan, built either from XML attributes or from an
 * explicit width and height.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class StackLayoutParams extends ViewGroup.LayoutParams {

    /**
     * Neither constructor sets these fields, so they start at 0.
     */
    public int stackIndex;
    public int stackSpan;

    public StackLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public StackLayoutParams (int w, int h) {
        super(w, h);
    }
}
