/*
 * Section header for duplicate cleanup, inflated from item_media_section_duplicate. On top of the
 * inherited mosaic section fields it adds deleteBtn, whose click listener
 * CleanDuplicateAdapter.bindSection sets on each bind.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.mosaic.MosaicAdapter$MosaicSectionViewHolder;

public class CleanDuplicateAdapter$DuplicateSectionViewHolder extends MosaicAdapter$MosaicSectionViewHolder {

        @Bind(R.id.delete_btn)
        View deleteBtn;

        public CleanDuplicateAdapter$DuplicateSectionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_media_section_duplicate);
            ButterKnife.bind(this, itemView);
        }
    }
