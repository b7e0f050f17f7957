/*
 * Shows the sync state of one media item by drawing a CircleProgressDrawable behind two child
 * views, a progress bar and a status icon. After inflation the children are bound and the drawable
 * is created; size changes fit the drawable inside the padding, and onDraw paints it. setSyncState
 * pushes state and progress into the drawable, requests a redraw and then picks which child is
 * shown and which icon it carries.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.decoration.CircleProgressDrawable;

public class MediaSyncIndicatorView extends FrameLayout {
    @Bind(R.id.progress) ProgressBar progressView;
    @Bind(R.id.icon) ImageView iconView;
    private CircleProgressDrawable progressDrawable;

    public MediaSyncIndicatorView(Context context) {
        super(context);
    }

    public MediaSyncIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaSyncIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The drawable is created here rather than in a constructor, so onSizeChanged, onDraw and
     * setSyncState all expect this view to come from inflation.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        progressDrawable = new CircleProgressDrawable(getContext());
        // FrameLayout skips onDraw by default; clearing that flag lets the drawable paint.
        setWillNotDraw(false);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 100x100 view with 8px padding on every side gives bounds (8, 8, 92, 92).
        progressDrawable.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        progressDrawable.draw(canvas);
    }

    public void setSyncState(int state, int progress) {
        progressDrawable.setProgress(state, progress);
        invalidate();

        // 5: in progress, 4: failed, 2: no icon, anything else: waiting
        if (state == 5) {
            iconView.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.VISIBLE);
        } else if (state == 4) {
            progressView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.icon_upload_failed);
        } else if (state == 2) {
            progressView.setVisibility(View.GONE);
            iconView.setVisibility(View.INVISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.icon_wait);
        }
    }
}
