/*
 * Defers the encrypt request until subscription, then passes the subscriber, the copy action's
 * context and the chosen media to ApiRequests.encryptMedia.
 */
package lorriren.activity;

import rx.Observable.OnSubscribe;

class SearchResultCopyOnSubscribe implements OnSubscribe {
    final java.util.Collection collection;
    final SearchResultCopySubscriber parent;

    SearchResultCopyOnSubscribe(SearchResultCopySubscriber copySubscriber, java.util.Collection media) {
        this.parent = copySubscriber;
        this.collection = media;
    }

    public void emitCopy(rx.Subscriber<? super Object> subscriber) {
        lorriren.action.ApiRequests.encryptMedia(subscriber, this.parent.parent.context, this.collection);
    }

    @Override
    public void call(Object subscriber) {
        // Casts the raw subscriber and forwards it to emitCopy.
        this.emitCopy((rx.Subscriber) subscriber);
    }
}
