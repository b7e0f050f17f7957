/*
 * Binds a loaded BatchRequest into the preview's social layer together with the screen's ownerId
 * and the item at the index fixed at construction.
 */
package lorriren.ui.screen;

import java.util.List;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.BatchRequest;
import lorriren.util.rx.dialog.LoggingSubscriber;

class SocialLayerSubscriber extends LoggingSubscriber<BatchRequest> {
    final LikedMediasPreviewScreen screen;
    final List list;
    final int index;

    SocialLayerSubscriber(LikedMediasPreviewScreen screen, List list, int i) {
        this.screen = screen;
        this.list = list;
        index = i;
    }

    public void onNext(BatchRequest batchRequest) {
        // The element is cast to MediaItem, so the list must hold MediaItems and index must be in
        // range when results arrive.
        screen.socialLayer.bindInfo(batchRequest, screen.ownerId, (MediaItem) list.get(index));
    }
}
