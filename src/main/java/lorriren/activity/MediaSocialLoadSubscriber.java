/*
 * Pushes each loaded BatchRequest into the MediaSocialView given at construction, which updates
 * its like users and comments; errors are handled by LoggingSubscriber.
 */
package lorriren.activity;

import lorriren.ui.select.BatchRequest;
import lorriren.ui.widget.MediaSocialView;
import lorriren.util.rx.dialog.LoggingSubscriber;

class MediaSocialLoadSubscriber extends LoggingSubscriber<BatchRequest> {
    final MediaSocialView view;
    final StreamPreviewActivity activity;

    MediaSocialLoadSubscriber(StreamPreviewActivity activity, MediaSocialView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onNext(BatchRequest request) {
        view.setLikeUsersAndComments(request);
    }
}
