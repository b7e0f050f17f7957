package lorriren.action;

import lorriren.model.data.MediaList;
import lorriren.model.ex.api.LorrirenApi;

final class FeedLoader implements c.h_2 {
    final LorrirenApi api;
    final long feedId;

    FeedLoader(LorrirenApi api, long feedId) {
        this.api = api;
        this.feedId = feedId;
    }


    @Override
    public void call(Object o) {
        loadFeed((c.p) o);
    }

    /**
     * Emits exactly one MediaList and then completes.
     */
    public void loadFeed(c.p<? super MediaList> subscriber) {
        subscriber.a(api.getFeed(feedId).data.toFeed());
        subscriber.f_();
    }
}
