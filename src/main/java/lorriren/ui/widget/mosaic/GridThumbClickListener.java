/*
 * On each tap, passes its thumbnail and media to MosaicGridAdapter.toggleSelection, whatever the
 * selectionState; it emits on no subject itself.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;
import android.widget.ImageView;

import lorriren.model.data.Media;

class GridThumbClickListener implements View.OnClickListener {

    final ImageView thumbnail;
    final Media media;
    final MosaicGridAdapter adapter;

    GridThumbClickListener(MosaicGridAdapter adapter, ImageView thumbnail, Media media) {
        this.adapter = adapter;
        this.thumbnail = thumbnail;
        this.media = media;
    }


    @Override
    public void onClick(View v) {
        adapter.toggleSelection(thumbnail, media);
    }

}
