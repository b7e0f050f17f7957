/*
 * Rx source that fetches pending feeds through the data manager's api, converts each to a
 * MediaList, and emits the whole list once before completing.
 */
package lorriren.ui.main;

import rx.Observable;

import lorriren.model.data.MediaList;
import lorriren.model.ex.api.data.NFeed;
import lorriren.model.ex.api.data.NFeedResponse;

import java.util.ArrayList;
import java.util.List;

class FeedListLoader implements Observable.OnSubscribe<List<MediaList>> {

    private final MainDataManager presenter;

    FeedListLoader(MainDataManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(rx.Subscriber<? super List<MediaList>> subscriber) {
        loadFeeds(subscriber);
    }

    public void loadFeeds(rx.Subscriber<? super List<MediaList>> subscriber) {
        NFeedResponse response = this.presenter.api.listPendingFeeds();
        List<MediaList> feeds = new ArrayList<>();
        // A null response or null data yields an empty list rather than an error, so a missing
        // response still produces one onNext before onCompleted.
        if (response != null && response.data != null) {
            for (NFeed nFeed : response.data) {
                MediaList feed = nFeed.toFeed();
                feeds.add(feed);
            }
        }

        subscriber.onNext(feeds);
        subscriber.onCompleted();
    }
}
