/*
 * Receives the zipped people and identifier lists for the people list fragment and shows them on
 * its screen, swapping the list for the empty view when there is nothing to show.
 */
package lorriren.activity;

import android.support.v4.util.Pair;
import android.view.View;

import lorriren.model.data.Identifier;
import lorriren.model.data.Person;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class PeopleClusterSubscriber extends LoggingSubscriber<Pair<List<Person>, List<Identifier>>> {

    final PeopleClusterListFragment owner;

    PeopleClusterSubscriber(PeopleClusterListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Pair<List<Person>, List<Identifier>> pairs) {
        // The empty view appears only when both lists are empty; one non-empty list is enough to
        // show the list.
        if(pairs.first.size()==0 && pairs.second.size()==0){
            owner.screen.emptyView.setVisibility(View.VISIBLE);
            owner.screen.list.setVisibility(View.GONE);
        }else{
            owner.screen.emptyView.setVisibility(View.GONE);
            owner.screen.list.setVisibility(View.VISIBLE);
        }
        // setPeople takes the identifiers first and the people second, the reverse of the pair's
        // order.
        owner.screen.setPeople(pairs.second, pairs.first);
    }
}
