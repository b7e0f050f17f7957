/*
 * Extends MosaicAdapter with a header row that shows and toggles folder sync. The state lives in
 * syncState: setSyncState stores it and refreshes the list, and onBindHeader pushes it into the
 * header's DirAdapter$SyncViewHolder through updateState.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.mode.ViewMode;
import lorriren.ui.widget.mosaic.GroupedMediaSelection;
import lorriren.ui.widget.mosaic.MosaicAdapter;
import lorriren.ui.widget.mosaic.MosaicSize;

public class DirAdapter extends MosaicAdapter {

    /**
     * Starts at 0, which updateState renders as off until setSyncState is called.
     */
    int syncState;
    private LayoutInflater inflater;

    public DirAdapter(Context context, MosaicSize mosaicSize, com.bumptech.glide.RequestManager imageLoader,
                      GroupedMediaSelection selector) {
        super(context, mosaicSize, imageLoader, true, ViewMode.ViewChoice);
        setShowIndicators(false);
        this.selector = selector;
        this.inflater = LayoutInflater.from(context);
    }

    public int isPickMode() {
        return getMediaList().size();
    }
    public void setSyncState(int state) {
        this.syncState = state;
        // Rebinds every row so the header picks up the new state.
        notifyDataSetChanged();
    }

    public int getSyncState() {
        return syncState;
    }

    @Override protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new DirAdapter$SyncViewHolder(this, inflater.inflate(R.layout.item_local_dir_sync_state, parent, false));
    }

    @Override protected void onBindHeader(RecyclerView.ViewHolder holder) {
        super.onBindHeader(holder);

        // Only the sync holder has updateState; any other header holder keeps whatever the
        // superclass bound.
        if (holder instanceof DirAdapter$SyncViewHolder) {
            ((DirAdapter$SyncViewHolder) holder).updateState(syncState);
        }
    }
}
