/*
 * Mutable holder of two public selection lists, with helpers that map each list to its numeric ids
 * in list order.
 */
package lorriren.ui.screen;

import lorriren.model.data.Identifier;
import lorriren.model.data.Person;

import java.util.ArrayList;
import java.util.List;

public class PeopleSelectionHolder {

    public List<Identifier> people = new ArrayList<>();
    public List<Person> clusters = new ArrayList<>();

    /**
     * Builds a fresh list from each Person's personId. An empty clusters list gives an empty
     * result.
     */
    public List<Long> getClusterIds() {
        List<Long> ids = new ArrayList<>();
        for (Person person : clusters) {
            ids.add(person.personId);
        }
        return ids;
    }

    public List<Long> getPersonIds() {
        List<Long> ids = new ArrayList<>();
        for (Identifier identifier : people) {
            ids.add(identifier.numericId);
        }
        return ids;
    }
}
