/*
 * Does the same job as MediaSocialLoadSubscriber for a refresh: each BatchRequest it receives is
 * passed to the view's setLikeUsersAndComments, and errors are handled by LoggingSubscriber.
 */
package lorriren.activity;

import lorriren.ui.select.BatchRequest;
import lorriren.ui.widget.MediaSocialView;
import lorriren.util.rx.dialog.LoggingSubscriber;

class MediaSocialRefreshSubscriber extends LoggingSubscriber<BatchRequest> {
    final StreamPreviewActivity activity;
    final MediaSocialView view;

    MediaSocialRefreshSubscriber(StreamPreviewActivity activity, MediaSocialView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onNext(BatchRequest request) {
        view.setLikeUsersAndComments(request);
    }
}
