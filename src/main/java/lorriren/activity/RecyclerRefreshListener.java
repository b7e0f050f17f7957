/*
 * Answers the mosaic view's load-more callback by asking the recycler activity to refresh its
 * media.
 */
package lorriren.activity;

import lorriren.ui.widget.mosaic.LoadMoreCallback;

class RecyclerRefreshListener implements LoadMoreCallback {

    final RecyclerActivity activity;

    RecyclerRefreshListener(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.refreshMedia();
    }
}
