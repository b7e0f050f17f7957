/*
 * Forwards every BatchRequest to setLikeUsersAndComments on the MediaSocialView it was built with;
 * it acts exactly like LikeUsersRefreshSubscriber and never reads its activity field.
 */
package lorriren.activity;

import lorriren.ui.select.BatchRequest;
import lorriren.ui.widget.MediaSocialView;
import lorriren.util.rx.dialog.LoggingSubscriber;

class LikeUsersSubscriber extends LoggingSubscriber<BatchRequest> {
    final LikedMediasPreviewActivity activity;
    final MediaSocialView view;

    LikeUsersSubscriber(LikedMediasPreviewActivity activity, MediaSocialView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onNext(BatchRequest request) {
        this.view.setLikeUsersAndComments(request);
    }
}
