/*
 * Long-pressing a tile while the MosaicAdapter is in View mode selects that media in the adapter's
 * selector and publishes a one-element set holding its key; in other modes the press only gets
 * consumed.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.mode.SelectMode;
import solid.e.Sets;

class AdapterLongClickListener implements View.OnLongClickListener {

    final Media media;
    final MosaicAdapter adapter;

    AdapterLongClickListener(MosaicAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.displayMode == SelectMode.View) {
            adapter.selector.select(media);
            adapter.selectionSubject.onNext(Sets.newHashSet(new MediaKey[]{media.getKey()}));
        }
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }

}
