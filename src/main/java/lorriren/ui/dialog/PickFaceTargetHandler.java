/*
 * Runs on subscription: loads contacts from the dialog's data model, saves their mobile hashes,
 * and emits them as one list in which each entry carries exactly one phone number.
 */
package lorriren.ui.dialog;

import rx.Observable;
import rx.Subscriber;
import lorriren.model.data.Contact;
import solid.e.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

class PickFaceTargetHandler implements Observable.OnSubscribe<List<Contact>> {

    final PickFaceTargetDialog dialog;

    PickFaceTargetHandler(PickFaceTargetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Subscriber<? super List<Contact>> subscriber) {
        List<Contact> contacts = dialog.exDataModel.getContacts();

        // Hashes are saved from the list as loaded, before any contact is split.
        dialog.exDataModel.saveMobileHashes(contacts);

        // a contact with several numbers becomes one entry per number
        List<Contact> result = new ArrayList<>();
        for (Contact contact : contacts) {
            // A contact with no phones falls into the else branch and adds nothing, so it is left
            // out; one with three numbers yields three entries sharing its id and name.
            if (contact.phones.size() == 1) {
                result.add(contact);
            } else {
                for (String number : contact.phones) {
                    Contact sub = new Contact(contact.id, contact.name, CollectionUtils.asList(new String[]{number}));
                    result.add(sub);
                }
            }
        }

        // The whole result is handed over at once, then onCompleted follows.
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
