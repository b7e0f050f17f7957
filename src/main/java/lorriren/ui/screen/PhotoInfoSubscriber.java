package lorriren.ui.screen;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.BatchRequest;
import lorriren.util.rx.dialog.LoggingSubscriber;

/**
 * Shows social info for the item at currentIndex, unless the page changed before the result arrived.
 */
class PhotoInfoSubscriber extends LoggingSubscriber<BatchRequest> {
    final PhotoChangedListener listener;
    private final int requestedIndex;

    PhotoInfoSubscriber(PhotoChangedListener listener) {
        this.listener = listener;
        this.requestedIndex = listener.screen.currentIndex;
    }

    public void onNext(BatchRequest batchRequest) {
        // A result for a page that is no longer shown is dropped; the shown page's own load binds.
        if (requestedIndex != listener.screen.currentIndex) {
            return;
        }
        listener.screen.socialLayer.bindInfo(batchRequest, listener.screen.ownerId, listener.screen.mediaAdapter.getItem(listener.screen.currentIndex));
    }
}
