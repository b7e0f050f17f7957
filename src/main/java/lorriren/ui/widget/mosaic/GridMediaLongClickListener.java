/*
 * Long-press form of the grid media listener: it emits the media on selectedSubject and returns
 * true, so the press is consumed and no click follows.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;

import lorriren.model.data.Media;

class GridMediaLongClickListener implements View.OnLongClickListener {

    final Media media;
    final MosaicGridAdapter adapter;

    GridMediaLongClickListener(MosaicGridAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.selectedSubject.onNext(media);
        return true;
    }

}
