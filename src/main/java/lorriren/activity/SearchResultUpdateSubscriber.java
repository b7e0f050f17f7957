/*
 * Receives a media list and, when it is non-null and non-empty, hands it with the adapter to the
 * activity's ungroupMedia.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.adapter.SearchResultAdapter;

import java.util.List;

class SearchResultUpdateSubscriber implements rx.functions.Action1 {
    final SearchResultActivity activity;
    final SearchResultAdapter adapter;

    SearchResultUpdateSubscriber(SearchResultActivity activity, SearchResultAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void call(Object data) {
        appendSearchList((List<Media>) data);
    }

    public void appendSearchList(List<Media> list) {
        // Same guard as the grouping subscriber: a null list or an empty one never reaches
        // ungroupMedia.
        if (list != null && list.size() >= 1) {
            activity.ungroupMedia(adapter, list);
        }
    }
}
