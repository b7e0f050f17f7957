/*
 * Reports a tap on a page's photo as an empty event on the adapter's click stream, the same event
 * a page click sends.
 */
package lorriren.ui.widget.preview;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

class ViewTapListener implements OnViewTapListener {
    final MediaPagerAdapter adapter;

    ViewTapListener(MediaPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        adapter.clickSubject.onNext(new Object());
    }
}
