/*
 * Scroll callback that, after the superclass's own onLoadMore handling, acts on a LoadMoreAdapter
 * only when it has load flag 16, is loading and reports no more items. It then emits on the outer
 * view's scrollSignal, sets hasMore back to true and calls onLoadStart.
 */
package lorriren.ui.widget;

import android.support.v7.widget.RecyclerView;

import solid.widget.BottomScrollListener;

class LoadMoreTopHelper extends BottomScrollListener {
    final LoadMoreRecyclerView recyclerView;

    LoadMoreTopHelper(LoadMoreRecyclerView recyclerView, RecyclerView baseRecyclerView) {
        super(baseRecyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLoadMore() {
        // The superclass handling always runs first, before any adapter checks.
        super.onLoadMore();

        if (recyclerView.getAdapter() instanceof LoadMoreAdapter) {
            LoadMoreAdapter adapter = (LoadMoreAdapter) recyclerView.getAdapter();
            if (adapter.hasLoadFlag(16)) {
                if (adapter.isLoading()) {
                    if (adapter.isHasMore()) {
                    } else {
                        recyclerView.scrollSignal.onNext(null);
                        adapter.setHasMore(true);
                        adapter.onLoadStart();
                    }
                }
            }
        }
    }
}
