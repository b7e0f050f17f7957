/*
 * Sends taps inside a video page's play icon to its play listener and all other taps to the
 * wrapped tap listener, never both.
 */
package lorriren.ui.widget.preview;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

class TapDelegate implements OnViewTapListener {
    final MediaDetailView detailView;
    final OnViewTapListener delegate;

    TapDelegate(MediaDetailView detailView, OnViewTapListener delegate) {
        this.detailView = detailView;
        this.delegate = delegate;
    }

    @Override
    public void onViewTap(View view, float px, float py) {
        if (detailView.isOnPlayButton(px, py)) {
            if (detailView.tapPlayListener != null) {
                // A play tap is consumed even when no play listener is set.
                detailView.tapPlayListener.onPlay();
            }
        } else {
            if (delegate != null) {
                delegate.onViewTap(view, px, py);
            }
        }
    }
}
