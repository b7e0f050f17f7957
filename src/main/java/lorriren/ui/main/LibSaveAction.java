/*
 * OnSubscribe body for the Observable built in LibPrepareSubscriber. Each subscription calls
 * ApiRequests.encryptMedia with the subscriber, the activity held by LibPrepareCallback and the
 * collection. That call is what drives the subscriber's events.
 */
package lorriren.ui.main;

import rx.Observable;

import lorriren.action.ApiRequests;

import java.util.Collection;

class LibSaveAction implements Observable.OnSubscribe {
    final Collection collection;
    final LibPrepareSubscriber outer;

    LibSaveAction(LibPrepareSubscriber target, Collection param1) {
        outer = target;
        collection = param1;
    }

    @Override
    public void call(Object o) {
        subscribeCopy((rx.Subscriber) o);
    }

    public void subscribeCopy(rx.Subscriber<? super Object> subscriber) {
        ApiRequests.encryptMedia(subscriber, outer.outer.activity, collection);
    }
}
