/*
 * Load-more row at the end of the mosaic list. It shows its spinner while the adapter's hasMore is
 * set, and asks the adapter whether loading more is enabled.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

public class MosaicAdapter$LoadMoreViewHolder extends InflatedViewHolder {
    final MosaicAdapter adapter;
    @Bind(R.id.progress)
    public RelativeLayout progress;

    public MosaicAdapter$LoadMoreViewHolder(MosaicAdapter adapter, ViewGroup parent) {
        super(parent, R.layout.item_progress_load_more);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
    }

    public void updateProgress() {
        if (adapter.hasMore) {
            progress.setVisibility(View.VISIBLE);
            // The adapter is asked only while loadMoreVisible is false. A true answer from
            // isLoadMoreEnabled sticks, while a false one (the default) is asked again on the next
            // bind.
            if (!adapter.loadMoreVisible) {
                adapter.loadMoreVisible = adapter.isLoadMoreEnabled(this);
            }
        } else {
            progress.setVisibility(View.GONE);
        }
    }
}
