/*
 * Takes the persons and identifiers delivered by the library loader and updates the people cluster
 * screen with them.
 */
package lorriren.activity;

import android.support.v4.util.Pair;
import android.view.View;

import lorriren.model.data.Identifier;
import lorriren.model.data.Person;

import java.util.List;

class PeopleClusterDataSubscriber implements rx.functions.Action1<Pair<List<Person>, List<Identifier>>> {
    final PeopleClusterAttachListener listener;

    PeopleClusterDataSubscriber(PeopleClusterAttachListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Pair<List<Person>, List<Identifier>> data) {
        // The empty view is shown only when both lists are empty; if either list has entries, the
        // list is shown instead. A null list here would throw.
        if (data.first.size() == 0 && data.second.size() == 0) {
            listener.fragment.screen.emptyView.setVisibility(View.VISIBLE);
            listener.fragment.screen.list.setVisibility(View.GONE);
        } else {
            listener.fragment.screen.emptyView.setVisibility(View.GONE);
            listener.fragment.screen.list.setVisibility(View.VISIBLE);
        }
        // setPeople takes the identifiers first and the persons second, the reverse of the pair's
        // order.
        listener.fragment.screen.setPeople(data.second, data.first);
    }
}
