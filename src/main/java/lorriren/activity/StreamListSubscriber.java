/*
 * Receives the stream's users, sets them as the screen's members, and only then calls
 * refreshStream, so the reload runs after the member list is in place.
 */
package lorriren.activity;

import lorriren.model.data.User;
import lorriren.ui.screen.StreamScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class StreamListSubscriber extends LoggingSubscriber<List<User>> {
    final StreamActivity activity;

    StreamListSubscriber(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<User> streamList) {
        activity.screen.setMembers(streamList);
        activity.refreshStream();
    }
}
