/*
 * Receives the BatchRequest loaded for the current preview item and hands it to the screen's
 * social layer as its like users and comments, reaching the screen through the owning
 * LoadLikesAction.
 */
package lorriren.ui.screen;

import lorriren.ui.select.BatchRequest;
import lorriren.util.rx.dialog.LoggingSubscriber;

class LikeUsersSubscriber extends LoggingSubscriber<BatchRequest> {
    final LoadLikesAction action;

    LikeUsersSubscriber(LoadLikesAction action) {
        this.action = action;
    }

    public void onNext(BatchRequest batchRequest) {
        action.screen.socialLayer.setLikeUsersAndComments(batchRequest);
    }
}
