/*
 * A horizontally scrolling strip of eight square image slots with a pull-past-the-end gesture.
 * onFinishInflate fills innerLayout with the slots and inflates a detached view-more panel, which
 * onMeasure and onLayout size by hand. draw paints the panel at the right edge while the content
 * is scrolled beyond its range. onOverScrolled moves viewMoreState between 1 and 2 as the
 * overscroll crosses half the panel width, and onTouchEvent calls viewMoreListener when a finger
 * lifts in state 2. None of this view-more handling runs until a listener is set.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import solid.b.DisplayUtils;
import solid.e.ViewUtils;
import solid.widget.SquareImageView;

public class StreamMultiImageView extends HorizontalScrollContainer {

    @Bind(R.id.inner_layout)
    LinearLayout innerLayout;

    private boolean hasViewMore = false;
    /**
     * The value is 1 while the overscroll is short of the threshold, and 2 once it is past the
     * threshold, where a release triggers viewMoreListener.
     */
    private int viewMoreState = 1;
    /**
     * Inflated without being attached to innerLayout, so it gets measured, laid out and drawn only
     * by this class.
     */
    private View viewMoreView;
    private View pullToRefreshImage;
    ClickAction viewMoreListener;
    private boolean hasPendingChange = false;

    public StreamMultiImageView(Context context) {
        super(context);
    }

    public StreamMultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewMoreListener(ClickAction listener) {
        viewMoreListener = listener;
        // Passing null turns off every view-more branch in onTouchEvent, draw and onOverScrolled.
        hasViewMore = listener != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean ret = super.onTouchEvent(ev);
        if (hasViewMore) {
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    // The state is not reset here; it returns to 1 only when onOverScrolled sees
                    // the scroll fall back under the threshold.
                    if (viewMoreState == 2 && viewMoreListener != null) {
                        viewMoreListener.onAction();
                    }
            }
        }
        return ret;
    }

    @Override
    public void draw(Canvas canvas) {
        if (hasViewMore && getScrollX() > getScrollRange()) {
            int checkpoint = canvas.save();
            // Moves the origin to the visible right edge minus the panel width, so the panel sits
            // flush right in the scrolled viewport. It is drawn before super.draw, so the scroll
            // content paints over it.
            canvas.translate(getScrollX() + getWidth() - viewMoreView.getWidth(), 0);
            viewMoreView.draw(canvas);
            canvas.restoreToCount(checkpoint);
        }
        super.draw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Allowing overscroll of up to 100 dp for both drags and flings gives room to pull the
        // panel into view.
        setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        setOverflingDistance(ViewUtils.dpToPx(getContext(), 100));
        setOverscrollDistance(ViewUtils.dpToPx(getContext(), 100));

        int imageSize = getImageSize();

        for (int i = 0; i < 8; ++i) {
            SquareImageView view = new SquareImageView(getContext());

            LinearLayout.LayoutParams viewParams =
                    new LinearLayout.LayoutParams(imageSize, imageSize);

            if (i > 0) {
                // Every slot after the first gets a 1 dp gap on its left.
                viewParams.leftMargin = ViewUtils.dpToPx(getContext(), 1f);
            }

            innerLayout.addView(view, viewParams);
        }

        viewMoreView =
                LayoutInflater.from(getContext()).inflate(R.layout.layout_view_more, innerLayout,
                        false);
        pullToRefreshImage = viewMoreView.findViewById(R.id.pull_to_refresh_image);
        viewMoreView.setVisibility(GONE);
        innerLayout.setClickable(true);
        innerLayout.setBackgroundResource(R.drawable.bg_covers);
        innerLayout.setOnClickListener(new MultiImageClickListener(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The panel takes its natural width and exactly this view's height. Without this call its
        // width would stay 0, and the threshold in onOverScrolled would collapse to the scroll
        // range.
        viewMoreView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The panel is laid out at its own origin because draw supplies its position through a
        // canvas translation.
        viewMoreView.layout(0, 0, viewMoreView.getMeasuredWidth(), viewMoreView.getMeasuredHeight());
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (hasViewMore) {
            Log.e("StreamMultiImageView", String.format("overscroll: %d %d %d",
                    viewMoreState,
                    scrollX,
                    getScrollRange()));
            // Example: a scroll range of 500 and a panel width of 200 arm above scrollX 600 and
            // disarm below 600; exactly 600 keeps the current state. The arrow image turns to 180
            // degrees when armed and back to 0 when disarmed.
            if (viewMoreState == 1 && scrollX > getScrollRange() + viewMoreView.getWidth() / 2) {
                viewMoreState = 2;
                pullToRefreshImage.animate().rotation(180).setDuration(150).start();
            } else if (viewMoreState == 2
                    && scrollX < getScrollRange() + viewMoreView.getWidth() / 2) {
                viewMoreState = 1;
                pullToRefreshImage.animate().rotation(0).setDuration(150).start();
            }
        }
    }

    private int getImageSize() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenWidth = DisplayUtils.getScreenWidth(display);
        int screenHeight = DisplayUtils.getScreenHeight(display);
        // The size is the shorter screen side divided by 3.5, so a 1080 px short side gives 308 px
        // squares.
        return (int) (Math.min(screenWidth, screenHeight) / 3.5f);
    }
}
