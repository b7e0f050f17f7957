/*
 * Toggles a tile's selection from its thumbnail on each tap, then emits null on the adapter's
 * load-more subject.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;
import android.widget.ImageView;

import lorriren.model.data.Media;

class AdapterThumbClickListener implements View.OnClickListener {

    final ImageView thumbnail;
    final Media media;
    final MosaicAdapter adapter;

    AdapterThumbClickListener(MosaicAdapter adapter, ImageView thumbnail, Media media) {
        this.adapter = adapter;
        this.thumbnail = thumbnail;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        // No displayMode check happens here, so the toggle runs even in View mode.
        adapter.toggleSelection(thumbnail, media);
        adapter.loadMoreSubject.onNext(null);
    }
}
