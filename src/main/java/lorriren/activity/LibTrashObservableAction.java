/*
 * Wraps ApiRequests.encryptMedia as an Observable source. Every subscription starts one encrypt
 * call with the subscriber first, then the action's context and the confirmed collection.
 */
package lorriren.activity;

import lorriren.action.ApiRequests;

import java.util.Collection;

class LibTrashObservableAction implements rx.Observable.OnSubscribe<Object> {
    final Collection collection;
    final LibTrashSubscriber owner;

    LibTrashObservableAction(LibTrashSubscriber subscriber, Collection collection) {
        owner = subscriber;
        this.collection = collection;
    }

    public void subscribeMedias(rx.Subscriber<? super Object> subscriber) {
        ApiRequests.encryptMedia(subscriber, owner.owner.context, collection);
    }

    @Override
    public void call(rx.Subscriber<? super Object> subscriber) {
        subscribeMedias(subscriber);
    }
}
