package lorriren.opengl.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lorriren.opengl.canvas.GlCanvas;

/**
 * The view that hosts the GL content. It lays the content out over its whole area, hands it the
 * touch events and has it draw each frame on a GlCanvas. The GL surface itself is a stand-in:
 * frames run through the content's drawing code, but nothing reaches the screen.
 */
public class GLRootView extends View {
    private final GlCanvas canvas = new GlCanvas();
    private final float[] rotation = new float[16];
    private GLContentListener content;
    private OrientationSource orientationSource;
    private boolean paused = true;

    public GLRootView(Context context) {
        this(context, null);
    }

    public GLRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setContentPane(GLContentListener content) {
        this.content = content;
        if (getWidth() > 0 || getHeight() > 0) {
            content.layout(true, 0, 0, getWidth(), getHeight());
        }
        requestLayout();
        requestRender();
    }

    public void setOrientationSource(OrientationSource source) {
        orientationSource = source;
    }

    public void onResume() {
        paused = false;
        requestRender();
    }

    public void onPause() {
        paused = true;
    }

    /**
     * Asks for one more frame; ignored while paused.
     */
    public void requestRender() {
        if (!paused) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommentClickAction.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        CommentClickAction.detach(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (content != null) {
            content.layout(changed, 0, 0, right - left, bottom - top);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (content != null && content.dispatchTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas unused) {
        if (content == null || paused) {
            return;
        }
        canvas.reset();
        int compensation = orientationSource == null ? 0 : orientationSource.getCompensation();
        if (compensation != 0) {
            // turns the drawing about the view centre
            canvas.translate(getWidth() / 2f, getHeight() / 2f);
            Matrix.setRotateM(rotation, 0, -compensation, 0, 0, 1);
            canvas.multiplyMatrix(rotation, 0);
            canvas.translate(-getWidth() / 2f, -getHeight() / 2f);
        }
        if (content.render(canvas)) {
            requestRender();
        }
    }
}
