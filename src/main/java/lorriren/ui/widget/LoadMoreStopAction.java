/*
 * Clears has-more on the recycler view's LoadMoreAdapter and fires its reset hook rather than
 * completion; other adapter types are left untouched.
 */
package lorriren.ui.widget;

class LoadMoreStopAction implements rx.functions.Action1 {
    final LoadMoreRecyclerView recyclerView;

    LoadMoreStopAction(LoadMoreRecyclerView recyclerView1) {
        this.recyclerView = recyclerView1;
    }

    public void call(Void aVoid) {
        if (this.recyclerView.getAdapter() instanceof LoadMoreAdapter) {
            LoadMoreAdapter loadMoreAdapter = (LoadMoreAdapter) this.recyclerView.getAdapter();
            loadMoreAdapter.setHasMore(false);
            loadMoreAdapter.onLoadReset();
        }
    }

    @Override
    public void call(Object value) {
        this.call((Void) value);
    }
}
