/*
 * Emits the bound media on the grid adapter's changedSubject for each tap; it neither reads
 * selectionState nor changes the selection.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;

import lorriren.model.data.Media;

class GridPickClickListener implements View.OnClickListener {

    final Media media;
    final MosaicGridAdapter adapter;

    GridPickClickListener(MosaicGridAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        adapter.changedSubject.onNext(media);
    }

}
