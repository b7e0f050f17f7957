package lorriren.action;

import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NResponse;

final class FeedResponseLoader implements c.h_2 {
    final LorrirenApi api;
    final long feedId;

    FeedResponseLoader(LorrirenApi api, long feedId) {
        this.api = api;
        this.feedId = feedId;
    }


    @Override
    public void call(Object o) {
        loadFeedResponse((c.p) o);
    }

    /**
     * Emits a single page response for feedId and then completes.
     */
    public void loadFeedResponse(c.p<? super NResponse> subscriber) {
        subscriber.a(api.getFeedPage(feedId, 4));
        subscriber.f_();
    }
}
