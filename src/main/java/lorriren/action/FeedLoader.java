package lorriren.action;

import lorriren.model.data.MediaList;
import lorriren.model.ex.api.LorrirenApi;

final class FeedLoader implements rx.Observable.OnSubscribe {
    final LorrirenApi api;
    final long feedId;

    FeedLoader(LorrirenApi api, long feedId) {
        this.api = api;
        this.feedId = feedId;
    }


    @Override
    public void call(Object o) {
        loadFeed((rx.Subscriber) o);
    }

    /**
     * Emits exactly one MediaList and then completes.
     */
    public void loadFeed(rx.Subscriber<? super MediaList> subscriber) {
        subscriber.onNext(api.getSuggestion(feedId).data.toFeed());
        subscriber.onCompleted();
    }
}
