package lorriren.activity;

import lorriren.action.ApiRequests;

import java.util.Collection;

/**
 * Each call starts a new encryptMedia request for that subscriber.
 */
class LibTrashObservableAction implements c.h_2<Object> {
    final Collection collection;
    final LibTrashSubscriber owner;

    LibTrashObservableAction(LibTrashSubscriber subscriber, Collection collection) {
        owner = subscriber;
        this.collection = collection;
    }

    public void subscribeMedias(c.p<? super Object> subscriber) {
        // encryptMedia takes the subscriber first, unlike decryptMedia, which takes it last.
        ApiRequests.encryptMedia(subscriber, owner.owner.context, collection);
    }

    @Override
    public void call(c.p<? super Object> subscriber) {
        subscribeMedias(subscriber);
    }
}
