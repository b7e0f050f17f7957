/*
 * Click handler that opens the search screen for a person through AppNavigator, using the context
 * of the holder's adapter.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.Person;
import lorriren.util.AppNavigator;

class PeopleOpenClickListener implements View.OnClickListener {
    final PeopleClusterListAdapter$PeopleViewHolder holder;
    final Person person;

    PeopleOpenClickListener(PeopleClusterListAdapter$PeopleViewHolder
                                          holder, Person people) {
        this.holder = holder;
        this.person = people;
    }

    @Override
    public void onClick(View v) {
        // A personId of 0 opens nothing, so taps on such a row are ignored.
        if (person.personId != 0) {
            AppNavigator.openSearchPeople(holder.adapter.context, person.personId);
        }
    }
}
