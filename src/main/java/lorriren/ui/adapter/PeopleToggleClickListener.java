/*
 * Tap handler that flips a person's selection in the adapter's personSelection map, keyed by
 * personId, and updates the row to match.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.Person;

class PeopleToggleClickListener implements View.OnClickListener {
    final PeopleClusterListAdapter$PeopleViewHolder holder;
    final Person person;

    PeopleToggleClickListener(PeopleClusterListAdapter$PeopleViewHolder holder,
                                     Person person) {
        this.holder = holder;
        this.person = person;
    }

    @Override
    public void onClick(View v) {
        // Without a stored entry, the person's active flag is the current state; e.g. an active
        // person reads true, stores false, then shows its check box and a 0.5-alpha avatar.
        Boolean selected = holder.adapter.personSelection.get(person.personId) == null ? person.active : holder.adapter.personSelection.get(person.personId);
        holder.adapter.personSelection.put(person.personId, !selected);
        if (selected) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.avatar.setAlpha(0.5f);
        } else {
            holder.checkBox.setVisibility(View.INVISIBLE);
            holder.avatar.setAlpha(1f);
        }
    }
}
