package lorriren.action;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.data.Contact;
import lorriren.model.data.SecretDigit;
import lorriren.model.contact.ContactPhoneIndex;

import java.util.ArrayList;
import java.util.List;

final class ContactListLoader implements rx.Observable.OnSubscribe {
    final SessionState settings;

    ContactListLoader(SessionState settings) {
        this.settings = settings;
    }


    @Override
    public void call(Object o) {
        loadContacts((rx.Subscriber) o);
    }

    /**
     * When contact loading is off, an empty list is still emitted. That empty list is then
     * uploaded, which resets the upload time.
     */
    public void loadContacts(rx.Subscriber<? super List<SecretDigit>> subscriber) {
        if (!settings.isLoadContact()) {
            subscriber.onNext(new ArrayList<SecretDigit>());
            subscriber.onCompleted();
            return;
        }

        ContactPhoneIndex index = (ContactPhoneIndex) App.getInstance().getBean("contact_model");
        List<Contact> contacts = index.getContacts();
        // The hashes are stored from the full contact list before it is flattened.
        index.saveMobileHashes(contacts);

        List<SecretDigit> allContacts = new ArrayList<>();

        // Each phone number becomes its own entry under the contact's name. A contact with no
        // phones adds nothing.
        for (Contact contact : contacts) {
            if (contact.phones.size() == 1) {
                allContacts.add(new SecretDigit(contact.name, contact.phones.get(0)));
            } else {
                for (String d : contact.phones) {
                    allContacts.add(new SecretDigit(contact.name, d));
                }
            }
        }
        subscriber.onNext(allContacts);
        subscriber.onCompleted();
    }
}
