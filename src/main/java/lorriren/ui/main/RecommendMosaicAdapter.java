/*
 * Mosaic adapter whose header row is a RecommendHeaderHolder. The header is inflated from a fixed
 * layout, and onBindHeader leaves it as inflated, with no data bound.
 */
package lorriren.ui.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;

import lorriren.ui.mode.ViewMode;
import lorriren.ui.widget.TitleProvider;
import lorriren.ui.widget.mosaic.MosaicAdapter;
import lorriren.ui.widget.mosaic.MosaicSize;

public class RecommendMosaicAdapter extends MosaicAdapter implements TitleProvider {

    public RecommendMosaicAdapter(Context context, MosaicSize mosaicSize, com.bumptech.glide.RequestManager imageLoader) {
        // Passes true and ViewMode.ViewChoice to MosaicAdapter, the same arguments
        // SecretMosaicAdapter passes.
        super(context, mosaicSize, imageLoader, true, ViewMode.ViewChoice);
    }

    @Override
    protected ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new RecommendHeaderHolder(parent);
    }

    @Override
    protected void onBindHeader(ViewHolder viewHolder) {
        // do nothing
    }
}
