/*
 * Wraps ApiRequests.decryptMedia as an Observable source. Each subscription starts one decrypt
 * call for the confirmed collection, using the action's context and handing over the subscriber to
 * receive the results.
 */
package lorriren.activity;

import lorriren.action.ApiRequests;

import java.util.Collection;

class LibRemoveMediasObservableAction implements rx.Observable.OnSubscribe<Object> {
    final LibRemoveMediasSubscriber owner;
    final Collection collection;

    LibRemoveMediasObservableAction(LibRemoveMediasSubscriber subscriber, Collection collection) {
        owner = subscriber;
        this.collection = collection;
    }

    public void subscribeRemoval(rx.Subscriber<? super Object> subscriber) {
        ApiRequests.decryptMedia(owner.owner.context, collection, subscriber);
    }

    @Override
    public void call(rx.Subscriber<? super Object> subscriber) {
        subscribeRemoval(subscriber);
    }
}
