/*
 * Hands each emitted list of users to the preview screen's setUsers on the
 * LikedMediasPreviewActivity it was built for.
 */
package lorriren.activity;

import lorriren.model.data.User;
import lorriren.ui.screen.LikedMediasPreviewScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class LikedMediasSubscriber extends LoggingSubscriber<List<User>> {
    final LikedMediasPreviewActivity activity;

    LikedMediasSubscriber(LikedMediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<User> users) {
        this.activity.screen.setUsers(users);
    }
}
