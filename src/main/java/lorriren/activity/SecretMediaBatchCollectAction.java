package lorriren.activity;

import c.h_2;

import lorriren.action.ApiRequests;

import java.util.Collection;

class SecretMediaBatchCollectAction implements h_2 {
    final Collection items;
    final SecretMediaBatchDeleteSubscriber parent;

    SecretMediaBatchCollectAction(SecretMediaBatchDeleteSubscriber parent, Collection items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void call(Object data) {
        deleteMedia((c.p) data);
    }

    /**
     * Passes the confirmed items and the subscriber to decryptMedia, with the trash subscriber's
     * context.
     */
    public void deleteMedia(c.p<? super Object> subscriber) {
        ApiRequests.decryptMedia(parent.parent.context, items, subscriber);
    }
}
