package lorriren.activity;

import lorriren.action.ApiRequests;

import java.util.Collection;

class LibRemoveMediasObservableAction implements c.h_2<Object> {
    final LibRemoveMediasSubscriber owner;
    final Collection collection;

    LibRemoveMediasObservableAction(LibRemoveMediasSubscriber subscriber, Collection collection) {
        owner = subscriber;
        this.collection = collection;
    }

    public void subscribeRemoval(c.p<? super Object> subscriber) {
        // decryptMedia takes the subscriber last, unlike encryptMedia. Each call starts a new
        // request.
        ApiRequests.decryptMedia(owner.owner.context, collection, subscriber);
    }

    @Override
    public void call(c.p<? super Object> subscriber) {
        subscribeRemoval(subscriber);
    }
}
