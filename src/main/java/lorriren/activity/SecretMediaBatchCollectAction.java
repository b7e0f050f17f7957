/*
 * OnSubscribe body that, when subscribed, hands the confirmed media collection and the trash
 * subscriber's context to ApiRequests.decryptMedia. The subscriber is passed through so that
 * request drives its notifications.
 */
package lorriren.activity;

import rx.Observable.OnSubscribe;

import lorriren.action.ApiRequests;

import java.util.Collection;

class SecretMediaBatchCollectAction implements OnSubscribe {
    final Collection items;
    final SecretMediaBatchDeleteSubscriber parent;

    SecretMediaBatchCollectAction(SecretMediaBatchDeleteSubscriber parent, Collection items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void call(Object data) {
        deleteMedia((rx.Subscriber) data);
    }

    public void deleteMedia(rx.Subscriber<? super Object> subscriber) {
        // The context is reached two levels up: this action's parent is the batch delete
        // subscriber, and that subscriber's parent holds it.
        ApiRequests.decryptMedia(parent.parent.context, items, subscriber);
    }
}
