/*
 * Shows the users loaded by StreamSettingLoadSubscriber as the settings screen's members, together
 * with the owner flag and the current user's id, both read from the presenter when the list
 * arrives.
 */
package lorriren.activity;

import lorriren.model.data.User;
import lorriren.ui.presenter.StreamPresenter3;
import lorriren.ui.screen.StreamSettingScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class StreamMembersUpdateSubscriber extends LoggingSubscriber<List<User>> {

    final StreamSettingLoadSubscriber parent;

    StreamMembersUpdateSubscriber(StreamSettingLoadSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(List<User> users) {
        parent.activity.screen
                .setMembers(users, parent.activity.presenter.isOwner(),
                        parent.activity.presenter.getCurrentUserId());
    }
}
