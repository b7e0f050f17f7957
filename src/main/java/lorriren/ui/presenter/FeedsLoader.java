/*
 * Asks the API for feeds with a count of 20, maps each entry to a MediaDetail holding its
 * introduction and converted suggestion, and records paging state on the presenter before emitting
 * the list and completing.
 */
package lorriren.ui.presenter;

import lorriren.model.data.MediaDetail;
import lorriren.model.ex.api.data.NFeedsResponse;

import java.util.ArrayList;
import java.util.List;

class FeedsLoader implements rx.Observable.OnSubscribe {
    final FeedPresenter presenter;
    final String cursor;

    FeedsLoader(FeedPresenter presenter, String cursor) {
        this.presenter = presenter;
        this.cursor = cursor;
    }

    @Override
    public void call(Object obj) {
        loadFeeds((rx.Subscriber) obj);
    }

    public void loadFeeds(rx.Subscriber<? super List<MediaDetail>> subscriber) {

        NFeedsResponse response;
        // A null cursor asks for the first page; any other value continues from that cursor.
        if (cursor == null) {
            response = this.presenter.apiService.listFeeds(20);
        } else {
            response = this.presenter.apiService.listFeedsPaged(20, cursor);
        }

        List<MediaDetail> list = new ArrayList<>();
        // A null response or null data yields an empty list rather than an error.
        if (response != null && response.data != null) {
            for (NFeedsResponse.NNewFeed feed : response.data) {
                MediaDetail detail = new MediaDetail();
                detail.introduction = feed.introduction;
                detail.media = feed.suggestion.toFeed();
                list.add(detail);
            }
        }

        if (null != response && null != response.pagination) {
            this.presenter.hasMore = response.pagination.hasMore;
            this.presenter.nextCursor = response.pagination.next;
        } else {
            this.presenter.hasMore = false;
        }

        subscriber.onNext(list);
        subscriber.onCompleted();
    }
}
