/*
 * A subscriber created once per page change. It binds loaded like and comment data to the social
 * layer, but only for the page that was current when the load started.
 */
package lorriren.ui.screen;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.BatchRequest;
import lorriren.util.rx.dialog.LoggingSubscriber;

class StreamPreviewLoadLikesListener extends LoggingSubscriber<BatchRequest> {
    final StreamPreviewPageChangeListener pageChangeListener;
    /**
     * Captured in the constructor, which StreamPreviewPageChangeListener runs right after it sets
     * currentIndex. Example: a load starts on page 3 and the user swipes to page 4 before it
     * finishes, so 3 != 4 and the result is discarded.
     */
    private final int requestedIndex;

    StreamPreviewLoadLikesListener(StreamPreviewPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
        this.requestedIndex = pageChangeListener.screen.currentIndex;
    }

    @Override
    public void onNext(BatchRequest request) {
        // A result for a page that is no longer shown is dropped; the shown page's own load binds.
        if (this.requestedIndex != this.pageChangeListener.screen.currentIndex) {
            return;
        }
        // Because the guard passed, requestedIndex equals currentIndex here, so the bound item is
        // the one now on screen.
        this.pageChangeListener.screen.socialLayer.bindInfo(request, this.pageChangeListener.screen.ownerId, this.pageChangeListener.screen.mediaList.getItem(this.requestedIndex));
    }
}
