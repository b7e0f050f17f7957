/*
 * Loads the next recycler page with the cursor stored in activity.text, appends it to the cloud
 * list, and emits the whole merged, date-sorted list rather than only the new page.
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

class RecyclerMoreLoader implements OnSubscribe {

    final RecyclerActivity activity;

    RecyclerMoreLoader(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        loadNextPage((rx.Subscriber) o);
    }

    public void loadNextPage(rx.Subscriber<? super List<Media>> subscriber) {
        NMediaListResponse response = null;
        boolean hasMore = false;

        // The stored cursor picks the page, and each load that has pagination replaces it with the
        // server's next cursor.
        response = activity.apiService.listDeletedMedia(activity.pageLimit, activity.text);
        for (NMediaItem item : response.data) {
            activity.mediaList.add(item.toCloudMedia());
        }

        if (response.pagination != null) {
            activity.text = response.pagination.next;
            hasMore = response.pagination.hasMore;
        }
        // This loader only turns load-more off and never turns it back on; a response with no
        // pagination also counts as having no more pages.
        if(!hasMore) {
            activity.mosaicView.clearMoreData();
        }

        // Local trashed media are merged in again on every load, so each emitted list holds them
        // once.
        List<Media> medias = new ArrayList<>(activity.mediaList);
        medias.addAll(activity.libDao.getTrashedMedia());
        Collections.sort(medias, MediaComparators.mediaDateComparator);

        subscriber.onNext(medias);
        subscriber.onCompleted();
    }
}
