/*
 * Wraps exactly one of a contact, user, person or plain label. Each constructor fills its own
 * field and sets the other three to null, so the single non-null field tells which kind it is.
 */
package lorriren.ui.select;

import lorriren.model.data.Contact;
import lorriren.model.data.Person;
import lorriren.model.data.User;

public final class FaceTarget {

    public final Contact contact;
    public final Person people;
    public final String label;
    public final User user;

    public FaceTarget(Contact contact) {
        this.contact = contact;
        this.user = null;
        this.people = null;
        this.label = null;
    }

    public FaceTarget(User user) {
        this.contact = null;
        this.user = user;
        this.people = null;
        this.label = null;
    }

    public FaceTarget(Person people) {
        this.contact = null;
        this.user = null;
        this.people = people;
        this.label = null;
    }

    public FaceTarget(String label) {
        this.contact = null;
        this.user = null;
        this.people = null;
        this.label = label;
    }

    @Override
    public String toString() {
        // Debug text lists contact, user and person; the label field is not printed.
        return "FaceTarget{" +
                "contact=" + contact +
                ", user=" + user +
                ", people=" + people +
                '}';
    }
}
