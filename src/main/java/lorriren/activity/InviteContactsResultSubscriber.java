/*
 * Final step of the invite contact chain: stores all users on the contactSelector and shows the
 * user list that the presenter builds from the contact users and all users.
 */
package lorriren.activity;

import lorriren.model.data.User;
import lorriren.ui.presenter.SharePresenter2;
import lorriren.ui.screen.StreamInviteContactScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class InviteContactsResultSubscriber extends LoggingSubscriber<List<User>> {

    final InviteContactsLoadSubscriber parent;
    /**
     * The contact users list handed over by InviteContactsLoadSubscriber.
     */
    final List contacts;

    InviteContactsResultSubscriber(InviteContactsLoadSubscriber parent, List contacts) {
        this.parent = parent;
        this.contacts = contacts;
    }

    @Override
    public void onNext(List<User> result) {
        this.parent.parent.activity.contactSelector.allUsers = result;
        parent.parent.activity.screen.showUsers(
                parent.parent.activity.presenter.toUserItems(contacts, result)
        );
    }
}
