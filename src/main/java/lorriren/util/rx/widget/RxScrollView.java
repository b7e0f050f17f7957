package lorriren.util.rx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link ScrollView} whose drawing can be clipped to a given height and which
 * unsubscribes its subscribers when it is detached from the window.
 */
public class RxScrollView extends ScrollView {
    private List<Subscriber> subscribers = new ArrayList<Subscriber>();
    private int clipHeight = -1;
    private Rect drawingRect = new Rect();

    public RxScrollView(Context context) {
        super(context);
    }

    public RxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // A negative clip height means the view is drawn unclipped.
        if (clipHeight >= 0) {
            getDrawingRect(drawingRect);
            // getDrawingRect reports scrolled coordinates, so the clip follows the visible top:
            // with scrollY 200 and clipHeight 300, rows 200 to 500 are drawn.
            drawingRect.bottom = drawingRect.top + clipHeight;
            // The save/restore pair keeps this clip from applying to whatever the parent draws
            // after this view.
            canvas.save();
            canvas.clipRect(drawingRect);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    /**
     * Any negative value turns clipping off; invalidate forces a redraw with the new clip.
     */
    public void setHeight(int clipHeight) {
        this.clipHeight = clipHeight;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The list is not cleared here, so after a reattach a later detach calls unsubscribe on
        // the same subscribers again.
        for (Subscriber s : subscribers) {
            s.unsubscribe();
        }
    }
}
