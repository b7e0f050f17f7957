/*
 * Second step of loading the invite contact list: stores the contact users on the activity's
 * contactSelector, then loads all users on the main thread and passes both lists to
 * InviteContactsResultSubscriber.
 */
package lorriren.activity;

import lorriren.model.data.User;
import lorriren.ui.presenter.SharePresenter2;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class InviteContactsLoadSubscriber extends LoggingSubscriber<List<User>> {

    final InviteContactsSubscriber parent;

    InviteContactsLoadSubscriber(InviteContactsSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(List<User> loadedUsers) {
        // This is stored before the second load starts, so contactUsers is always set before
        // allUsers in this chain.
        this.parent.activity.contactSelector.contactUsers = loadedUsers;
        parent.activity.presenter
                .loadAllUsers()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new InviteContactsResultSubscriber(this, loadedUsers));
    }
}
