/*
 * Wraps the toolbar_x layout in a LinearLayout that can slide up and back. The constructors
 * inflate the layout into this view, and onFinishInflate binds its sub_toolbar child to
 * searchToolbar. hide and show animate translationY over 200 ms between 0 and minus half the
 * measured height.
 */
package lorriren.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class SearchToolbar extends LinearLayout {

    @Bind(R.id.sub_toolbar)
    public ShrinkLayout searchToolbar;

    public SearchToolbar(Context context) {
        this(context, null);
    }

    public SearchToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.toolbar_x, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate only runs when this view is inflated from XML, so building it in code
        // leaves searchToolbar unset.
        ButterKnife.bind(this);
    }

    public void hide() {
        // Each call starts from a fixed value, so with a measured height of 96 px it always moves
        // from 0 to -48 px, even if a show animation is still running.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY",
                0f, -(getMeasuredHeight() >> 1));
        animator.setDuration(200);
        animator.start();
    }

    public void show() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY",
                -(getMeasuredHeight() >> 1), 0);
        animator.setDuration(200);
        animator.start();
    }
}
