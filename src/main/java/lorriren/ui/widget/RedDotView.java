/*
 * Count badge that hides itself for counts of zero or less and otherwise shows, displaying the
 * number only in mode 1. mode comes from the first RedDotView styleable attribute, default 0.
 */
package lorriren.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import rx.functions.Action1;

public class RedDotView extends TextView {
    /**
     * Stays 0 when built from code, since only the attribute constructors read it.
     */
    private int mode;

    public RedDotView(Context context) {
        super(context);
    }

    public RedDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RedDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public Action1<Integer> getAction() {
        // A new callback object, built with this view, is returned on each call.
        return new RedDotCountCallback(this);
    }

    @SuppressLint("SetTextI18n")
    public void setCount(int count) {
        if (count <= 0) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            if (mode == 1) {
                // Counts above 999 show as "999+"; in any other mode the existing text is left
                // unchanged.
                if (count <= 999) {
                    setText(String.valueOf(count));
                } else {
                    setText("999+");
                }
            }
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RedDotView);
            mode = array.getInteger(0, 0);
            array.recycle();
        }
    }
}
