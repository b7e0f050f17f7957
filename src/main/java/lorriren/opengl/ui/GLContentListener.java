package lorriren.opengl.ui;

import android.os.SystemClock;
import android.view.MotionEvent;

import lorriren.opengl.canvas.GlCanvas;
import lorriren.opengl.data.GlBackground;

/**
 * The content of a GLRootView: it fills the view with its background and has its controller
 * draw the photos. Subclasses set up the projection in onLayout and onDraw.
 */
public class GLContentListener {
    private GlController controller;
    private GlBackground background;
    private int width;
    private int height;
    private boolean animating;

    public void setController(GlController controller) {
        this.controller = controller;
    }

    public void setBackground(GlBackground background) {
        this.background = background;
    }

    public int getBackgroundColor() {
        return (background != null ? background : GlBackground.getDefault()).getColor();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    void layout(boolean changed, int left, int top, int right, int bottom) {
        width = right - left;
        height = bottom - top;
        onLayout(changed, left, top, right, bottom);
    }

    /**
     * Called with the view's bounds. The base gives a controller that has no bounds yet the whole
     * area; subclasses lay it out themselves.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (controller != null && controller.getWidth() == 0 && controller.getHeight() == 0) {
            controller.layout(left, top, right, bottom);
        }
    }

    /**
     * Brings the controller's animations to the frame time before anything is drawn.
     */
    protected void prepareDraw() {
        animating = controller != null && controller.advanceAnimation(SystemClock.uptimeMillis());
    }

    protected void onDraw(GlCanvas canvas) {
        canvas.clearBuffer(getBackgroundColor());
        if (controller != null) {
            controller.render(canvas);
        }
    }

    /**
     * Draws one frame. Returns true while an animation needs more frames.
     */
    boolean render(GlCanvas canvas) {
        animating = false;
        onDraw(canvas);
        return animating;
    }

    boolean dispatchTouchEvent(MotionEvent event) {
        return controller != null && controller.onTouch(event);
    }
}
