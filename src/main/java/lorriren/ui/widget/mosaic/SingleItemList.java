/*
 * One-element media list holding the given grid item's media, keeping the adapter and item
 * alongside.
 */
package lorriren.ui.widget.mosaic;

import lorriren.model.data.Media;

import java.util.ArrayList;

class SingleItemList extends ArrayList<Media> {
    final MosaicAdapter adapter;
    final MosaicItem item;

    SingleItemList(MosaicAdapter adapter, MosaicItem item) {
        this.adapter = adapter;
        this.item = item;
        add(item.media);
    }
}
