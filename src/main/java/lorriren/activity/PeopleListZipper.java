/*
 * Zip function that pairs the people list with the identifier list so a single subscriber gets
 * both at once; it only wraps the two lists in a Pair and does not change either one.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.Identifier;
import lorriren.model.data.Person;

import java.util.List;

class PeopleListZipper implements rx.functions.Func2<List<Person>, List<Identifier>, Pair<List<Person>, List<Identifier>>> {

    final PeopleClusterListFragment owner;

    PeopleListZipper(PeopleClusterListFragment owner) {
        this.owner = owner;
    }

    @Override
    public Pair<List<Person>, List<Identifier>> call(List<Person> person, List<Identifier> identifiers) {
        return Pair.create(person, identifiers);
    }
}
