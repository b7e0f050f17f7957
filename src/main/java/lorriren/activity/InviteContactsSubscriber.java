/*
 * Starts the invite contact chain once contacts are loaded: stores them, shows them at once as
 * contact items, then looks up the matching users on the io scheduler and hands the result to
 * InviteContactsLoadSubscriber.
 */
package lorriren.activity;

import lorriren.model.data.SecretDigit;
import lorriren.ui.presenter.SharePresenter2;
import lorriren.ui.screen.StreamInviteContactScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class InviteContactsSubscriber extends LoggingSubscriber<List<SecretDigit>> {

    final StreamInviteContactActivity activity;

    InviteContactsSubscriber(StreamInviteContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<SecretDigit> totalContacts) {
        this.activity.contactSelector.contacts = totalContacts;
        // Contacts are shown before the user lookup starts, so the list appears without waiting
        // for it.
        activity.screen.showContacts(
                this.activity.presenter.toContactItems(totalContacts));
        activity.presenter.loadContactUsers(totalContacts)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new InviteContactsLoadSubscriber(this));

    }
}
