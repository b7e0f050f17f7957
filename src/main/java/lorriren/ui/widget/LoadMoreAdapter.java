/*
 * RecyclerView adapter base that holds load-more state (loading, has-more and a bit mask of load
 * flags), with empty hooks that subclasses override for load start, reset, failure and completion.
 */
package lorriren.ui.widget;

import android.support.v7.widget.RecyclerView;

public abstract class LoadMoreAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private int loadFlags = 0;
    private boolean loading = false;
    private boolean hasMore = false;

    public LoadMoreAdapter() {
    }

    public boolean isLoading() {
        return this.loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLoadFlags(int flags) {
        this.loadFlags = flags;
    }

    /**
     * True if any bit of flag is in the mask; for example, mask 5 with flag 4 gives true and with
     * flag 2 gives false.
     */
    public boolean hasLoadFlag(int flag) {
        return (this.loadFlags & flag) != 0;
    }

    public boolean isHasMore() {
        return this.hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void onLoadStart() {
    }

    public void onLoadReset() {
    }

    public void onLoadFailed() {
    }

    public void onLoadComplete() {
    }
}
