/*
 * Forwards every tap on a tile to the MosaicAdapter's preview subject with the media bound at
 * construction, whatever the display mode.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;

import lorriren.model.data.Media;

class AdapterViewClickListener implements View.OnClickListener {

    final Media media;
    final MosaicAdapter adapter;

    AdapterViewClickListener(MosaicAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        adapter.previewSubject.onNext(media);
    }

}
