/*
 * Handles a tap on a media tile of a MosaicAdapter. In View mode it publishes the tapped media on
 * the adapter's click subject. In any other mode it toggles the tile's selection, then emits null
 * on the adapter's load-more subject.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;
import android.widget.ImageView;

import lorriren.model.data.Media;
import lorriren.ui.mode.SelectMode;

class AdapterChoiceClickListener implements View.OnClickListener {

    final Media media;
    final ImageView thumbnail;
    final MosaicAdapter adapter;

    AdapterChoiceClickListener(MosaicAdapter adapter, Media media, ImageView thumbnail) {
        this.adapter = adapter;
        this.media = media;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onClick(View v) {
        // Any displayMode other than SelectMode.View is treated as a selecting mode here.
        if (adapter.displayMode == SelectMode.View) {
            adapter.mediaClickSubject.onNext(media);
        } else {
            adapter.toggleSelection(thumbnail, media);
            adapter.loadMoreSubject.onNext(null);
        }
    }

}
