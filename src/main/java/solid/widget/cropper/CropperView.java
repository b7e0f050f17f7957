package solid.widget.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows a bitmap that can be dragged and pinched under a crop frame. The frame is the whole view,
 * or its centred square with makeSquare. The bitmap always covers the frame: the smallest zoom
 * fills it, and the largest is the max zoom, in view pixels per bitmap pixel.
 */
public class CropperView extends ImageView {
    private final Matrix imageMatrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint shadePaint = new Paint();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private Bitmap bitmap;
    private boolean makeSquare = true;
    private float minZoom = 1f;
    private float maxZoom = 10f;

    public CropperView(Context context) {
        super(context);
        init(context);
    }

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CropperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        shadePaint.setColor(0x99000000);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                imageMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    public void setMakeSquare(boolean makeSquare) {
        this.makeSquare = makeSquare;
        resetMatrix();
    }

    /**
     * Never below the zoom that fills the frame.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
        if (getZoom() > Math.max(minZoom, maxZoom)) {
            zoomBy(Math.max(minZoom, maxZoom) / getZoom(), frame.centerX(), frame.centerY());
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        setScaleType(ScaleType.MATRIX);
        resetMatrix();
    }

    /**
     * The part of the bitmap under the frame, or null with no bitmap or before layout.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF src = new RectF(frame);
        inverse.mapRect(src);
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(bitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && makeSquare && !frame.isEmpty()) {
            // Shades the parts of the view outside the square frame.
            canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        }
    }

    /**
     * Fits the bitmap to cover the frame at the smallest zoom, centred.
     */
    private void resetMatrix() {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        if (makeSquare) {
            float side = Math.min(width, height);
            frame.set((width - side) / 2f, (height - side) / 2f, (width + side) / 2f, (height + side) / 2f);
        } else {
            frame.set(0, 0, width, height);
        }
        if (bitmap == null) {
            return;
        }
        minZoom = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        imageMatrix.setScale(minZoom, minZoom);
        imageMatrix.postTranslate(frame.centerX() - bitmap.getWidth() * minZoom / 2f,
                frame.centerY() - bitmap.getHeight() * minZoom / 2f);
        applyMatrix();
    }

    private float getZoom() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float zoom = getZoom();
        float target = Math.max(minZoom, Math.min(zoom * factor, Math.max(minZoom, maxZoom)));
        imageMatrix.postScale(target / zoom, target / zoom, focusX, focusY);
        applyMatrix();
    }

    /**
     * Moves the bitmap back so that it covers the frame, then shows it.
     */
    private void applyMatrix() {
        if (bitmap != null && !frame.isEmpty()) {
            RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(shown);
            float dx = 0;
            float dy = 0;
            if (shown.left > frame.left) {
                dx = frame.left - shown.left;
            } else if (shown.right < frame.right) {
                dx = frame.right - shown.right;
            }
            if (shown.top > frame.top) {
                dy = frame.top - shown.top;
            } else if (shown.bottom < frame.bottom) {
                dy = frame.bottom - shown.bottom;
            }
            imageMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(imageMatrix);
        invalidate();
    }
}
