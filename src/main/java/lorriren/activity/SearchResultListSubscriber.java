/*
 * Receives a media list for the search results and, only when it holds at least one item, hands it
 * with the adapter to the activity's groupSelectedMedia.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.adapter.SearchResultAdapter;

import java.util.List;

class SearchResultListSubscriber implements rx.functions.Action1 {
    final SearchResultActivity activity;
    final SearchResultAdapter adapter;

    SearchResultListSubscriber(SearchResultActivity activity, SearchResultAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void call(Object data) {
        updateSearchList((List<Media>) data);
    }

    public void updateSearchList(List<Media> list) {
        // A null list or an empty one is skipped, so groupSelectedMedia is never called with
        // nothing to group.
        if (list != null && list.size() >= 1) {
            activity.groupSelectedMedia(adapter, list);
        }
    }
}
