package lorriren.ui.screen;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.BatchRequest;
import lorriren.util.rx.dialog.LoggingSubscriber;

class StreamPreviewLoadLikesListener extends LoggingSubscriber<BatchRequest> {
    final StreamPreviewPageChangeListener pageChangeListener;

    StreamPreviewLoadLikesListener(StreamPreviewPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void onNext(BatchRequest request) {
        // currentIndex is read when the result arrives, not when the load was requested.
        this.pageChangeListener.screen.socialLayer.bindInfo(request, this.pageChangeListener.screen.ownerId, (MediaItem) this.pageChangeListener.screen.mediaList.getItem(this.pageChangeListener.screen.currentIndex));
    }
}
