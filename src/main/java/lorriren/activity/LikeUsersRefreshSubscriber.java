/*
 * Passes each emitted BatchRequest straight to setLikeUsersAndComments on the MediaSocialView
 * given at construction; the activity reference is stored but not used here.
 */
package lorriren.activity;

import lorriren.ui.select.BatchRequest;
import lorriren.ui.widget.MediaSocialView;
import lorriren.util.rx.dialog.LoggingSubscriber;

class LikeUsersRefreshSubscriber extends LoggingSubscriber<BatchRequest> {
    final LikedMediasPreviewActivity activity;
    final MediaSocialView view;

    LikeUsersRefreshSubscriber(LikedMediasPreviewActivity activity, MediaSocialView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onNext(BatchRequest request) {
        this.view.setLikeUsersAndComments(request);
    }
}
