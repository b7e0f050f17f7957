package lorriren.activity;

import c.h_2;

class SearchResultCopyOnSubscribe implements h_2 {
    final java.util.Collection collection;
    final SearchResultCopySubscriber parent;

    SearchResultCopyOnSubscribe(SearchResultCopySubscriber copySubscriber, java.util.Collection media) {
        this.parent = copySubscriber;
        this.collection = media;
    }

    /**
     * The subscriber is passed straight to encryptMedia, which does all the emitting; nothing is
     * sent here.
     */
    public void emitCopy(c.p<? super Object> subscriber) {
        lorriren.action.ApiRequests.encryptMedia(subscriber, this.parent.parent.context, this.collection);
    }

    @Override
    public void call(Object subscriber) {
        this.emitCopy((c.p) subscriber);
    }
}
