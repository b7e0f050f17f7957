/*
 * Scroll callback for a LoadMoreRecyclerView. When the watched list reaches its edge, it acts only
 * if the outer view's adapter is a LoadMoreAdapter with load flag 1 that is loading but reports no
 * more items. In that case it emits on refreshSignal, sets hasMore back to true and calls
 * onLoadReset.
 */
package lorriren.ui.widget;

import android.support.v7.widget.RecyclerView;

import solid.widget.TopScrollListener;

class LoadMoreBottomHelper extends TopScrollListener {
    final LoadMoreRecyclerView recyclerView;

    /**
     * The inner RecyclerView goes to the superclass for scroll tracking, while the outer view is
     * kept for its adapter and signal.
     */
    LoadMoreBottomHelper(LoadMoreRecyclerView recyclerView, RecyclerView baseRecyclerView) {
        super(baseRecyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onEdgeReached() {
        if (recyclerView.getAdapter() instanceof LoadMoreAdapter) {
            LoadMoreAdapter adapter = (LoadMoreAdapter) recyclerView.getAdapter();
            if (adapter.hasLoadFlag(1)) {
                if (adapter.isLoading()) {
                    if (adapter.isHasMore()) {
                    } else {
                        recyclerView.refreshSignal.onNext(null);
                        adapter.setHasMore(true);
                        adapter.onLoadReset();
                    }
                }
            }
        }
    }
}
