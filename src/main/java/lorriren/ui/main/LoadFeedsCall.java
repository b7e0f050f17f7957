/*
 * Callable behind StreamListViewModel.loadFeeds. It fetches pending feeds with a blocking API call
 * on the io scheduler and converts each NFeed to a MediaList in reply order.
 */
package lorriren.ui.main;

import lorriren.model.data.MediaList;
import lorriren.model.ex.api.data.NFeed;
import lorriren.model.ex.api.data.NFeedResponse;

import java.util.ArrayList;
import java.util.List;

class LoadFeedsCall implements rx.functions.Func0 {
    final StreamListViewModel viewModel;

    LoadFeedsCall(StreamListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object call() {
        return fetchFeeds();
    }

    public List<MediaList> fetchFeeds() {
        NFeedResponse response = this.viewModel.api.listPendingFeeds();
        List<MediaList> feeds = new ArrayList<>();
        // A null response or null data yields an empty list instead of an error, so the screen
        // receives zero streams.
        if (response != null && response.data != null) {
            for (NFeed f : response.data) {
                feeds.add(f.toFeed());
            }
        }
        return feeds;
    }
}
