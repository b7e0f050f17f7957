/*
 * When called, marks the recycler view's LoadMoreAdapter as having no more items and fires its
 * completion hook; with any other adapter it does nothing.
 */
package lorriren.ui.widget;

class LoadMoreFinishAction implements rx.functions.Action1 {
    final LoadMoreRecyclerView recyclerView;

    LoadMoreFinishAction(LoadMoreRecyclerView recyclerView1) {
        this.recyclerView = recyclerView1;
    }

    public void call(Void aVoid) {
        if (this.recyclerView.getAdapter() instanceof LoadMoreAdapter) {
            LoadMoreAdapter loadMoreAdapter = (LoadMoreAdapter) this.recyclerView.getAdapter();
            loadMoreAdapter.setHasMore(false);
            loadMoreAdapter.onLoadComplete();
        }

    }

    /**
     * Bridges the raw Action1 signature to the typed method.
     */
    @Override
    public void call(Object value) {
        this.call((Void) value);
    }
}
