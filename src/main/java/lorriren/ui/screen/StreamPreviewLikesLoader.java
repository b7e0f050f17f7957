/*
 * A subscriber created by StreamPreviewLikeRefresher. Each BatchRequest it receives goes, through
 * the refresher's screen, to the social layer's setLikeUsersAndComments.
 */
package lorriren.ui.screen;

import lorriren.ui.select.BatchRequest;
import lorriren.util.rx.dialog.LoggingSubscriber;

class StreamPreviewLikesLoader extends LoggingSubscriber<BatchRequest> {
    final StreamPreviewLikeRefresher refresher;

    StreamPreviewLikesLoader(StreamPreviewLikeRefresher refresher) {
        this.refresher = refresher;
    }

    @Override
    public void onNext(BatchRequest request) {
        this.refresher.screen.socialLayer.setLikeUsersAndComments(request);
    }
}
