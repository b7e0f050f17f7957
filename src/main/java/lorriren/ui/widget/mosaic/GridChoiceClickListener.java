/*
 * MosaicGridAdapter counterpart of the tap-to-choose listener. In View mode a tap publishes the
 * media on selectedSubject, and in any other mode it toggles the tile's selection.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;
import android.widget.ImageView;

import lorriren.model.data.Media;
import lorriren.ui.mode.SelectMode;

class GridChoiceClickListener implements View.OnClickListener {

    final Media media;
    final ImageView thumbnail;
    final MosaicGridAdapter adapter;

    GridChoiceClickListener(MosaicGridAdapter adapter, Media media, ImageView thumbnail) {
        this.adapter = adapter;
        this.media = media;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectionState == SelectMode.View) {
            adapter.selectedSubject.onNext(media);
        } else {
            // Unlike the MosaicAdapter version, no load-more emission follows the toggle.
            adapter.toggleSelection(thumbnail, media);
        }
    }

}
