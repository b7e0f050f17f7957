/*
 * Linear layout that can show only its top part. setShowHeight stores a height and builds a clip
 * rect from the top edge down to that height, across the current width. draw then clips the whole
 * view to that rect whenever the height is positive. A height of zero or less draws everything.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;

import solid.e.ViewUtils;

public class CardView extends LinearLayoutCompat {
    private Rect clipRect = new Rect();
    private int showHeight;

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setShowHeight(int showHeight) {
        this.showHeight = showHeight;
        // The rect uses the width at the time of the call, so a 720 px wide view with showHeight
        // 200 clips to (0, 0, 720, 200).
        clipRect.set(0, 0, getWidth(), showHeight);

        ViewUtils.invalidateView(this);
    }

    public int getShowHeight() {
        return showHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        if (showHeight <= 0) {
            super.draw(canvas);
        }
        else {
            // Saving and restoring to this count keeps the clip from carrying over into drawing
            // done after this view.
            int saveCount = canvas.save();
            canvas.clipRect(clipRect);
            super.draw(canvas);
            canvas.clipRect(clipRect, Region.Op.UNION);
            canvas.restoreToCount(saveCount);
        }
    }
}
