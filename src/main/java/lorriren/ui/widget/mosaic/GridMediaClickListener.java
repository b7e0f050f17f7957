/*
 * Publishes the bound media on the grid adapter's selectedSubject on every tap, with no mode check
 * and no change to the selection.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;

import lorriren.model.data.Media;

class GridMediaClickListener implements View.OnClickListener {

    final Media media;
    final MosaicGridAdapter adapter;

    GridMediaClickListener(MosaicGridAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedSubject.onNext(media);
    }

}
