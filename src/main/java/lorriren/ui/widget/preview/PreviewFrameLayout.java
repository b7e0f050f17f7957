/*
 * Frame that wraps a page's detail view and exposes a stream of swipe directions, which the
 * adapter subscribes to for checkbox selection.
 */
package lorriren.ui.widget.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewFrameLayout extends FrameLayout {
    private rx.subjects.Subject<SwipeDirection, SwipeDirection> tapSubject;
    private float overlayAlpha = 0;
    private MediaDetailView detailView;

    public PreviewFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PreviewFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Expects the first inflated child to be a MediaDetailView; any other type fails this
        // cast.
        detailView = (MediaDetailView) getChildAt(0);
    }

    public rx.Observable<SwipeDirection> getTapObservable() {
        // asObservable hides the subject, so subscribers cannot push events into it.
        return tapSubject.asObservable();
    }

    private void init(Context context) {
        tapSubject = rx.subjects.PublishSubject.create();
    }
}
