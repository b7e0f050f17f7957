/*
 * View holder for one grid cell: it inflates item_media into the parent and binds the thumbnail,
 * sync indicator, checkbox and debug text views, while the adapter records the bound item in media
 * on each bind.
 */
package lorriren.ui.widget.mosaic;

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

public class MosaicGridAdapter$MediaViewHolder extends InflatedViewHolder {
    @Bind(R.id.image) MediaView image;
    @Bind(R.id.indicator) MediaSyncIndicatorView indicator;
    @Bind(R.id.checkbox) ImageView checkbox;
    @Bind(R.id.debug_info) TextView debug;

    public Media media;

    public MosaicGridAdapter$MediaViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_media);
        ButterKnife.bind(this, itemView);
    }
}
