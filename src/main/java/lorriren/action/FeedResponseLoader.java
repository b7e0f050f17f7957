package lorriren.action;

import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NResponse;

final class FeedResponseLoader implements rx.Observable.OnSubscribe {
    final LorrirenApi api;
    final long feedId;

    FeedResponseLoader(LorrirenApi api, long feedId) {
        this.api = api;
        this.feedId = feedId;
    }


    @Override
    public void call(Object o) {
        loadFeedResponse((rx.Subscriber) o);
    }

    /**
     * Emits a single page response for feedId and then completes.
     */
    public void loadFeedResponse(rx.Subscriber<? super NResponse> subscriber) {
        subscriber.onNext(api.reportContact(feedId, 4));
        subscriber.onCompleted();
    }
}
