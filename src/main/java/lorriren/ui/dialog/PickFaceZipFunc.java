/*
 * Zip combiner for the pick-face load. It flattens the people/users pair and the contact list into
 * one triple: people first, users second, contacts third, the order PickFaceSubscriber reads them
 * in.
 */
package lorriren.ui.dialog;

import android.support.v4.util.Pair;

import rx.functions.Func2;

import lorriren.model.data.Contact;
import lorriren.model.data.Person;
import lorriren.model.data.User;

import solid.e.Triple;

import java.util.List;

class PickFaceZipFunc implements Func2<Pair<List<Person>, List<User>>, List<Contact>, Triple<List<Person>, List<User>, List<Contact>>> {
    final PickFaceTargetDialog dialog;

    PickFaceZipFunc(PickFaceTargetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Triple<List<Person>, List<User>, List<Contact>> call(Pair<List<Person>, List<User>> peoplePair, List<Contact> faces) {
        return Triple.of(peoplePair.first, peoplePair.second, faces);
    }
}
