/*
 * Fetches up to 20 feed entries from the API and turns each into a MediaDetail. Each detail
 * carries the entry's introduction and, when the entry has a suggestion, the result of its toFeed
 * conversion. The list is paired with the response's pagination converted to a Setting, and
 * MainDataManager wraps this as feedLoader.
 */
package lorriren.ui.main;

import android.support.v4.util.Pair;

import rx.Observable;

import lorriren.model.data.MediaDetail;
import lorriren.model.data.Setting;
import lorriren.model.ex.api.data.NFeedsResponse;

import java.util.ArrayList;
import java.util.List;

class FeedsLoadFunc implements Observable.OnSubscribe<Pair<List<MediaDetail>, Setting>> {
    private final MainDataManager manager;

    FeedsLoadFunc(MainDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(rx.Subscriber<? super Pair<List<MediaDetail>, Setting>> subscriber) {
        // 20 is the page size asked for; the call blocks whatever thread the task subscribes on.
        NFeedsResponse r = manager.api.listFeeds(20);
        Pair<List<MediaDetail>, Setting> result = null;
        // A null response or null data emits a null pair rather than an error, so subscribers must
        // handle null.
        if (r != null && r.data != null) {
            List<MediaDetail> feeds = new ArrayList<>(r.data.size());
            for (NFeedsResponse.NNewFeed feed : r.data) {
                MediaDetail mediaDetail = new MediaDetail();
                mediaDetail.introduction = feed.introduction;
                // Entries without a suggestion still appear in the list, with media left null.
                if (feed.suggestion != null) {
                    mediaDetail.media = feed.suggestion.toFeed();
                }
                feeds.add(mediaDetail);
            }

            result = Pair.create(feeds, r.pagination.toPagination());
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
