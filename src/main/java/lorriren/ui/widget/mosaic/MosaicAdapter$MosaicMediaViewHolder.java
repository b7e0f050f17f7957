/*
 * Holds the views of one media cell, bound by ButterKnife after the holder is inflated from the
 * given layout, together with the Media that the cell shows.
 */
package lorriren.ui.widget.mosaic;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.MediaSyncIndicatorView;
import lorriren.ui.widget.MediaView;

public class MosaicAdapter$MosaicMediaViewHolder extends InflatedViewHolder {
    /**
     * The adapter sets this on each bind, so after recycling it names the media the cell shows
     * now.
     */
    public Media media;
    @Bind(R.id.indicator) public MediaSyncIndicatorView indicator;
    @Bind(R.id.image) public MediaView image;
    @Bind(R.id.checkbox) public ImageView checkbox;
    @Bind(R.id.debug_info) public TextView debug;
    @Nullable @Bind(R.id.comment) public ImageView comment;

    public MosaicAdapter$MosaicMediaViewHolder(ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
        ButterKnife.bind(this, itemView);
    }
}
