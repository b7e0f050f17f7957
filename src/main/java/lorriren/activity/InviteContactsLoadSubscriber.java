package lorriren.activity;

import lorriren.model.data.User;
import lorriren.ui.presenter.SharePresenter2;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

/**
 * Second step. It records the users found for the contacts, then loads all users and passes both
 * lists on.
 */
class InviteContactsLoadSubscriber extends LoggingSubscriber<List<User>> {

    final InviteContactsSubscriber parent;

    InviteContactsLoadSubscriber(InviteContactsSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void a(List<User> loadedUsers) {
        this.parent.activity.contactSelector.contactUsers = loadedUsers;
        ((SharePresenter2) parent.activity.presenter)
                .loadAllUsers()
                .a(c.a.b.a_2.a())
                .b(new InviteContactsResultSubscriber(this, loadedUsers));
    }
}
