/*
 * A RecyclerView for the month mosaic that fades and zooms as a pinch progresses and reports the
 * month the user was looking at. The adapter is held back until the first scale reset; after that,
 * touch pairs flow through PositionListener into the anchor fields, and onScaleReset turns the
 * anchor into selectedTime. Scale progress drives the canvas transform and alpha in dispatchDraw,
 * with maxScale derived from the width in onMeasure.
 */
package lorriren.ui.widget.mosaic.month;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.util.AttributeSet;

import rx.subjects.PublishSubject;

import lorriren.ui.widget.ObservableValue;
import lorriren.ui.widget.ScaleListener;

public class MonthMosaicView extends RecyclerView implements ObservableValue, ScaleListener {

    /**
     * Layout position and cell index of the last touch down, written by PositionListener; -1 means
     * no touch yet, so the first completely visible row is used instead.
     */
    int anchorPosition = -1;
    int anchorOffset = 0;
    private float scale;
    private float progress;
    private final int baseSize;
    private float maxScale;

    private Time selectedTime;

    private boolean adapterAttached;
    private MonthMosaicAdapter mosaicAdapter;

    private PublishSubject<Time> subject = PublishSubject.create();

    public MonthMosaicView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 72dp in pixels, rounded; density 3 gives 216.
        baseSize = (int) (72f * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public MonthMosaicView(Context context) {
        this(context, null);
    }

    public MonthMosaicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Before the first scale reset the adapter is only stored. Attaching it subscribes to
        // touches and installs this view's subject as the date subject, and each attached call
        // adds another subscription.
        if (!(adapter instanceof MonthMosaicAdapter)) {
            throw new IllegalStateException("Must use MonthMosaicAdapter");
        }
        mosaicAdapter = (MonthMosaicAdapter) adapter;
        if (adapterAttached) {
            super.setAdapter(adapter);
            ((MonthMosaicAdapter) adapter).getTouchSubject().subscribe(new PositionListener(this));
            ((MonthMosaicAdapter) adapter).setDateSubject(subject);
        }
    }

    @Override
    public Object getValue() {
        return getSelectedTime();
    }

    @Override
    public void setValue(Object value) {
        // The value must be a Time; the matching month row is scrolled to an offset of half the
        // measured height.
        scrollToTime((Time) value);
    }

    public Time getSelectedTime() {
        return selectedTime;
    }

    public void scrollToTime(Time time) {
        int position = ((MonthMosaicAdapter) getAdapter()).findPositionForTime(time);
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, getMeasuredHeight() >> 1);
    }

    @Override
    public PublishSubject<Time> getObservable() {
        return subject;
    }

    @Override
    public void onScaleProgress(float progress) {
        // Progress 0 gives scale 1 + maxScale and progress 1 gives scale 1, so the content shrinks
        // to normal size as progress rises.
        this.scale = 1 + this.maxScale - this.maxScale * progress;
        this.progress = progress;
        invalidate();
    }

    @Override
    public void onScaleReset() {
        if (!adapterAttached) {
            adapterAttached = true;
            setAdapter(mosaicAdapter);
        }
        final int position;
        if (anchorPosition == -1) {
            position = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        } else {
            position = anchorPosition;
        }
        // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, which
        // skips the update and keeps the previous selectedTime.
        if (position >= 0) {
            MonthItem findPage = ((MonthMosaicAdapter) getAdapter()).findMonthItem(position);
            if (findPage != null && findPage.media != null && findPage.media.size() >= 1) {
                Time time = new Time();
                // anchorOffset is clamped to the last media, the same way the click path clamps
                // it.
                time.set(findPage.media.get(Math.min(findPage.media.size() - 1, anchorOffset)).generatedAt);
                selectedTime = time;
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int width = getMeasuredWidth();
        // With width 1080 and baseSize 216: 360 * 7 / 864 - 1 ≈ 1.92, so the scale runs from about
        // 2.92 down to 1.
        maxScale = (width / 3.0f) * (7.0f / (width - baseSize)) - 1.0f;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        // At progress 0 the content shifts left by baseSize and is drawn at alpha 0; at progress 1
        // it has no shift and alpha 255. Both saves are restored in reverse order.
        canvas.translate(-baseSize * (1 - this.progress), 0);
        canvas.scale(this.scale, this.scale, baseSize, getMeasuredHeight() >> 1);
        int layer = canvas.saveLayerAlpha(0, 0, getMeasuredWidth(), getMeasuredHeight(), (int) (255 * progress + 0.5f), Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(layer);
        canvas.restoreToCount(save);
    }
}
