/*
 * After confirmation, wraps the confirmed collection in LibTrashObservableAction and subscribes
 * LibTrashDoneSubscriber, which triggers the encrypt request and refreshes the screen when it
 * completes.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.Collection;
import java.util.List;

class LibTrashSubscriber extends LoggingSubscriber<Collection<Media>> {
    final List collection;
    final LibTrashMediasAction owner;

    LibTrashSubscriber(LibTrashMediasAction action, List list) {
        owner = action;
        collection = list;
    }

    @Override
    public void onNext(Collection<Media> selected) {
        rx.Observable.create(new LibTrashObservableAction(this, selected)).subscribe(new LibTrashDoneSubscriber(this, owner.context));
    }
}
