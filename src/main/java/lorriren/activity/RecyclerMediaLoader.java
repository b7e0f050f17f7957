/*
 * Loads the first recycler page: it fetches the first page of listDeletedMedia, resets the
 * activity's cloud list, stores the next cursor, merges in local trashed media sorted by date, and
 * emits the result once.
 */
package lorriren.activity;

import rx.Observable.OnSubscribe;

import lorriren.model.data.Media;
import lorriren.model.ex.api.data.NMediaItem;
import lorriren.model.ex.api.data.NMediaListResponse;
import lorriren.util.grouping.MediaComparators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class RecyclerMediaLoader implements OnSubscribe {

    final RecyclerActivity activity;

    RecyclerMediaLoader(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        loadFirstPage((rx.Subscriber) o);
    }

    public void loadFirstPage(rx.Subscriber<? super List<Media>> subscriber) {
        NMediaListResponse response = null;
        boolean hasMore = false;

        // An empty cursor asks for the first page, and the cloud list is cleared so a reload does
        // not keep pages from an earlier load.
        response = activity.apiService.listDeletedMedia(activity.pageLimit, "");
        activity.mediaList.clear();
        for (NMediaItem item : response.data) {
            activity.mediaList.add(item.toCloudMedia());
        }

        // Without pagination the cursor keeps its old value and hasMore stays false, so load-more
        // is turned off.
        if (response.pagination != null) {
            activity.text = response.pagination.next;
            hasMore = response.pagination.hasMore;
        }
        activity.mosaicView.setMoreData(hasMore);

        // Sorting a copy leaves activity.mediaList cloud-only for RecyclerMoreLoader to append to,
        // and the local trashed media are added again on every load.
        List<Media> medias = new ArrayList<>(activity.mediaList);
        medias.addAll(activity.libDao.getTrashedMedia());
        Collections.sort(medias, MediaComparators.mediaDateComparator);

        subscriber.onNext(medias);
        subscriber.onCompleted();
    }
}
