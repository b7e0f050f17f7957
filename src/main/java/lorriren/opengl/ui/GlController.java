package lorriren.opengl.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import lorriren.opengl.animation.Animation2;
import lorriren.opengl.canvas.GlCanvas;
import lorriren.opengl.data.MediaObject;
import lorriren.opengl.orientation.PhotoSlideController;
import lorriren.opengl.render.GLRenderer;
import lorriren.opengl.render.Texture;
import lorriren.opengl.view.GlResources;

/**
 * The photo strip: it turns touches into slides between photos and taps, draws the current
 * photo and its neighbours at the slide offset, and reports what happens to the screen.
 */
public class GlController implements GlComponent {
    // A drag past this share of the width moves to the neighbouring photo.
    private static final float PAGE_THRESHOLD = 1f / 3;
    private static final int SETTLE_DURATION = 250;

    private final GLRenderer renderer;
    private final GestureDetector gestureDetector;
    private final SettleAnimation settle = new SettleAnimation();
    private final int minFlingVelocity;
    private PhotoSlideController slideController;
    private GLViewListener viewListener;
    private int left;
    private int top;
    private int right;
    private int bottom;
    private float scrollOffset;
    private float flingVelocity;
    private boolean scrolling;
    private boolean paused = true;

    public GlController(GLRenderer renderer) {
        this.renderer = renderer;
        gestureDetector = new GestureDetector(renderer.getContext(), new GestureListener(),
                new Handler(Looper.getMainLooper()));
        gestureDetector.setIsLongpressEnabled(false);
        minFlingVelocity = ViewConfiguration.get(renderer.getContext()).getScaledMinimumFlingVelocity();
    }

    public void setSlideController(PhotoSlideController slideController) {
        this.slideController = slideController;
    }

    public void setViewListener(GLViewListener listener) {
        viewListener = listener;
    }

    public GLViewListener getViewListener() {
        return viewListener;
    }

    @Override
    public void layout(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        renderer.requestRender();
    }

    @Override
    public int getWidth() {
        return right - left;
    }

    @Override
    public int getHeight() {
        return bottom - top;
    }

    public int getPlayIconSize() {
        return GlResources.getPlayIconSize(renderer.getContext());
    }

    public void resume() {
        paused = false;
        renderer.requestRender();
    }

    /**
     * A slide still running is dropped; the current photo stays.
     */
    public void pause() {
        paused = true;
        scrolling = false;
        settle.setStartTime(-2);
        scrollOffset = 0;
    }

    public void requestRender() {
        renderer.requestRender();
    }

    boolean onTouch(MotionEvent event) {
        if (paused || slideController == null) {
            return false;
        }
        int action = event.getActionMasked();
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            // a touch ends a running slide where it was headed
            if (settle.isStarted()) {
                finishSettle();
            }
            flingVelocity = 0;
            if (viewListener != null) {
                viewListener.onDown(x, y);
                viewListener.onTouchStateChanged(true);
            }
        }
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (viewListener != null) {
                viewListener.onTouchStateChanged(false);
            }
            if (scrolling) {
                scrolling = false;
                if (viewListener != null) {
                    viewListener.onScrollEnd();
                }
                startSettle();
            }
        }
        return true;
    }

    private void onTap(int x, int y) {
        if (slideController.isEditing()) {
            slideController.toggleSelection();
        }
        if (viewListener != null) {
            viewListener.onSingleTapUp(x, y);
        }
    }

    /**
     * Past the first or last photo the strip follows the finger at a third of its speed.
     */
    private void onDrag(float dx) {
        if (!scrolling) {
            scrolling = true;
            if (viewListener != null) {
                viewListener.onScrollStart();
            }
        }
        float next = scrollOffset - dx;
        if ((next > 0 && !slideController.canMove(-1)) || (next < 0 && !slideController.canMove(1))) {
            next = scrollOffset - dx / 3;
        }
        int width = getWidth();
        scrollOffset = Math.max(-width, Math.min(width, next));
        renderer.requestRender();
    }

    private void startSettle() {
        float threshold = getWidth() * PAGE_THRESHOLD;
        int delta = 0;
        if ((scrollOffset < -threshold || flingVelocity < -minFlingVelocity) && slideController.canMove(1)) {
            delta = 1;
        } else if ((scrollOffset > threshold || flingVelocity > minFlingVelocity) && slideController.canMove(-1)) {
            delta = -1;
        }
        settle.start(scrollOffset, -delta * getWidth(), delta);
        renderer.requestRender();
    }

    private void finishSettle() {
        int delta = settle.delta;
        settle.setStartTime(-2);
        settle.delta = 0;
        scrollOffset = 0;
        if (delta != 0 && slideController.moveBy(delta) && viewListener != null) {
            viewListener.onCurrentItemChanged();
        }
    }

    /**
     * Moves a running slide to time now. Returns true while it needs more frames.
     */
    boolean advanceAnimation(long now) {
        if (!settle.isStarted()) {
            return false;
        }
        if (settle.advance(now)) {
            return true;
        }
        finishSettle();
        return false;
    }

    /**
     * Draws the current photo and its neighbours, each one view width apart, shifted by the
     * slide offset.
     */
    void render(GlCanvas canvas) {
        if (slideController == null) {
            return;
        }
        int width = getWidth();
        for (int offset = -1; offset <= 1; offset++) {
            MediaObject item = slideController.getItem(offset);
            if (item == null) {
                continue;
            }
            Texture texture = item.getResource().getTexture();
            if (texture == null) {
                continue;
            }
            canvas.save(GlCanvas.SAVE_FLAG_MATRIX);
            canvas.translate(left + offset * width + scrollOffset, top);
            texture.draw(canvas, 0, 0);
            canvas.restore();
        }
    }

    private class SettleAnimation extends Animation2 {
        float from;
        float to;
        int delta;

        SettleAnimation() {
            setInterpolator(new DecelerateInterpolator());
            setDuration(SETTLE_DURATION);
        }

        void start(float from, float to, int delta) {
            this.from = from;
            this.to = to;
            this.delta = delta;
            reset();
        }

        @Override
        protected void applyProgress(float progress) {
            scrollOffset = from + (to - from) * progress;
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onTap((int) e.getX(), (int) e.getY());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            onDrag(distanceX);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            flingVelocity = velocityX;
            return true;
        }
    }
}
