/*
 * Once the decrypt is confirmed, builds an Observable around the confirmed collection and
 * subscribes LibRemoveMediasDoneAction, which starts the request and refreshes the screen on
 * completion.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.Collection;
import java.util.List;

class LibRemoveMediasSubscriber extends LoggingSubscriber<Collection<Media>> {
    final List mediaList;
    final LibRemoveMediasAction owner;

    LibRemoveMediasSubscriber(LibRemoveMediasAction action, List list) {
        owner = action;
        mediaList = list;
    }

    @Override
    public void onNext(Collection<Media> selected) {
        rx.Observable.create(new LibRemoveMediasObservableAction(this, selected)).subscribe(new LibRemoveMediasDoneAction(this));
    }
}
