/*
 * Long-press on a MosaicGridAdapter tile. In View mode it selects the media in the adapter's
 * selection and publishes a one-element set of its key on selectedTagsSubject. In any other mode
 * it publishes the media on selectedSubject, the same thing a plain tap does in View mode.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.mode.SelectMode;
import solid.e.Sets;

class GridChoiceLongClickListener implements View.OnLongClickListener {

    final Media media;
    final MosaicGridAdapter adapter;

    GridChoiceLongClickListener(MosaicGridAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.selectionState == SelectMode.View) {
            adapter.selection.select(media);
            adapter.selectedTagsSubject.onNext(
                    Sets.newHashSet(new MediaKey[]{media.getKey()}));
        } else {
            adapter.selectedSubject.onNext(media);
        }
        // True consumes the press, so no click follows it.
        return true;
    }

}
