/*
 * Middle step of the chain. When the dialog stream emits a collection, it builds an Observable
 * from LibSaveAction over that collection and subscribes LibCompleteSubscriber to it.
 * LibCompleteSubscriber later exits choice mode and calls back with the original list.
 */
package lorriren.ui.main;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.Collection;
import java.util.List;

class LibPrepareSubscriber extends LoggingSubscriber<Collection<Media>> {
    final List list;
    final LibPrepareCallback outer;

    LibPrepareSubscriber(LibPrepareCallback target, List param1) {
        outer = target;
        list = param1;
    }

    @Override // lorriren.util.rx.dialog.LoggingSubscriber
    public void onNext(Collection<Media> items) {
        rx.Observable.create(new LibSaveAction(this, items)).subscribe(new LibCompleteSubscriber(this, outer.activity));
    }
}
