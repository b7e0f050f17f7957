/*
 * Media cell for duplicate cleanup: a mosaic media holder inflated from item_media_duplicate. It
 * adds a best-copy indicator and a scale button, which CleanDuplicateAdapter.bindMedia shows and
 * wires on each bind.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.mosaic.MosaicAdapter$MosaicMediaViewHolder;

public class CleanDuplicateAdapter$DuplicateMediaViewHolder extends MosaicAdapter$MosaicMediaViewHolder {

        @Bind(R.id.best_indicator)
        View bestIndicator;

        @Bind(R.id.scale_btn)
        View scaleBtn;

        public CleanDuplicateAdapter$DuplicateMediaViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_media_duplicate);
            ButterKnife.bind(this, itemView);
        }
    }
