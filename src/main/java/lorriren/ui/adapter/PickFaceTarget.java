/*
 * Immutable row model for the face-target picker, built only through static factories that each
 * set a type code and at most one payload.
 */
package lorriren.ui.adapter;

import lorriren.model.data.Contact;
import lorriren.model.data.Person;
import lorriren.model.data.User;

class PickFaceTarget {
    /**
     * Type codes: text 1, person 2, contact 3, tag 4, add 5, header 6; add and header rows leave
     * every payload null, so handlers for those rows must not read one.
     */
    public final int type;
    public final String text;
    public final Person person;
    public final User contact;
    public final Contact tag;

    public static PickFaceTarget ofText(String text) {
        return new PickFaceTarget(1, text, null, null, null);
    }

    public static PickFaceTarget ofPerson(Person person) {
        return new PickFaceTarget(2, null, person, null, null);
    }

    public static PickFaceTarget ofContact(User contact) {
        return new PickFaceTarget(3, null, null, contact, null);
    }

    public static PickFaceTarget ofTag(Contact contact) {
        return new PickFaceTarget(4, null, null, null, contact);
    }

    public static PickFaceTarget ofAdd() {
        return new PickFaceTarget(5, null, null, null, null);
    }

    public static PickFaceTarget ofHeader() {
        return new PickFaceTarget(6, null, null, null, null);
    }

    /**
     * Private so any row is made through a factory, keeping type and payload in step.
     */
    private PickFaceTarget(int type, String text, Person person, User contact, Contact tag) {
        this.type = type;
        this.text = text;
        this.person = person;
        this.contact = contact;
        this.tag = tag;
    }
}
