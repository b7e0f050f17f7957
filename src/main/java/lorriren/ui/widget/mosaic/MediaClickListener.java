/*
 * Click handler that publishes its bound media item on the adapter's media-click subject each time
 * the view is tapped.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;

import lorriren.model.data.Media;

class MediaClickListener implements View.OnClickListener {
    final MosaicAdapter adapter;
    final Media media;

    MediaClickListener(MosaicAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override public void onClick(View v) {
        adapter.mediaClickSubject.onNext(media);
    }
}
