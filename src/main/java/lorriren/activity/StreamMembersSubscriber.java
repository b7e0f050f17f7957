/*
 * Puts the loaded member list on the preview screen through setUsers; errors are handled by
 * LoggingSubscriber.
 */
package lorriren.activity;

import lorriren.model.data.User;
import lorriren.ui.screen.StreamPreviewScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class StreamMembersSubscriber extends LoggingSubscriber<List<User>> {

    final StreamPreviewActivity activity;

    StreamMembersSubscriber(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<User> users) {
        activity.screen.setUsers(users);
    }
}
