/*
 * Shows each emitted hint string, including an empty one, as the state text on the people list
 * fragment's screen.
 */
package lorriren.activity;

import lorriren.util.rx.dialog.LoggingSubscriber;

class PeopleTitleSubscriber extends LoggingSubscriber<String> {

    final PeopleClusterListFragment owner;

    PeopleTitleSubscriber(PeopleClusterListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(String text) {
        owner.screen.setStateText(text);
    }
}
