package lorriren.ui.screen;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.BatchRequest;
import lorriren.util.rx.dialog.LoggingSubscriber;

/**
 * Shows social info for whichever item sits at currentIndex when the result arrives.
 */
class PhotoInfoSubscriber extends LoggingSubscriber<BatchRequest> {
    final PhotoChangedListener listener;

    PhotoInfoSubscriber(PhotoChangedListener listener) {
        this.listener = listener;
    }

    public void onNext(BatchRequest batchRequest) {
        // currentIndex is read at delivery, so a later page change shows info for the newer page.
        listener.screen.socialLayer.bindInfo(batchRequest, listener.screen.ownerId, (MediaItem) listener.screen.mediaAdapter.getItem(listener.screen.currentIndex));
    }
}
