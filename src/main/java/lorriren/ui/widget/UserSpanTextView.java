/*
 * TextView that hands out a new TextBuilder from each createSpan call; every constructor runs the
 * same init step.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public final class UserSpanTextView extends TextView {

    public UserSpanTextView(Context context) {
        super(context);
        init();
    }

    public UserSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    public TextBuilder createSpan() {
        return new TextBuilder();
    }
}
