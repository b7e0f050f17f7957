/*
 * Long-press handler for a person row: marks the person selected in the adapter's personSelection
 * map, hides the row's check box and emits true on editModeSubject; returning true consumes the
 * press.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.Person;

class PeopleLongClickListener implements View.OnLongClickListener  {
    final PeopleClusterListAdapter$PeopleViewHolder holder;
    final Person person;

    PeopleLongClickListener(PeopleClusterListAdapter$PeopleViewHolder holder,
                                   Person people) {
        this.holder = holder;
        this.person = people;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.adapter.personSelection.put(person.personId, true);
        holder.checkBox.setVisibility(View.INVISIBLE);

        holder.adapter.editModeSubject.onNext(true);

        return true;
    }
}
