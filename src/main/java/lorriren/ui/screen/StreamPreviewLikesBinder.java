/*
 * A subscriber that binds one loaded BatchRequest into the social layer, together with the
 * screen's ownerId, for the item picked by the list and index fixed at construction.
 */
package lorriren.ui.screen;

import java.util.List;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.BatchRequest;
import lorriren.util.rx.dialog.LoggingSubscriber;

class StreamPreviewLikesBinder extends LoggingSubscriber<BatchRequest> {
    final int index;
    final List list;
    final StreamPreviewScreen screen;

    StreamPreviewLikesBinder(StreamPreviewScreen screen, List list, int index) {
        this.screen = screen;
        this.list = list;
        this.index = index;
    }

    @Override
    public void onNext(BatchRequest request) {
        // The item is looked up only when the result arrives, so the list must still hold an entry
        // at index then. The cast requires that entry to be a MediaItem.
        this.screen.socialLayer.bindInfo(request, this.screen.ownerId, (MediaItem) this.list.get(this.index));
    }
}
