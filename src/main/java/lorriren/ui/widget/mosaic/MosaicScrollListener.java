/*
 * Scroll listener that, when the base listener reports reaching the bottom, forwards to the
 * load-more callback only while the mosaic view still reports more data and a callback exists.
 */
package lorriren.ui.widget.mosaic;

import android.support.v7.widget.RecyclerView;

import solid.widget.BottomScrollListener;

class MosaicScrollListener extends BottomScrollListener {
    final MosaicView mosaicView;
    final LoadMoreCallback loadMoreCallback;
    MosaicScrollListener(MosaicView mosaicView,RecyclerView recyclerView, LoadMoreCallback loadMoreCallback) {
        super(recyclerView);
        this.mosaicView = mosaicView;
        this.loadMoreCallback = loadMoreCallback;
    }

    @Override public void onLoadMore() {
        super.onLoadMore();
        if (mosaicView.hasMoreData && loadMoreCallback != null) {
            loadMoreCallback.onLoadMore();
        }
    }
}
