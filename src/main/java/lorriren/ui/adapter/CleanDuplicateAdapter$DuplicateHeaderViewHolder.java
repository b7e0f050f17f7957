/*
 * Header row for the duplicate-cleanup list, inflated from item_clean_duplicate_header. Its
 * section text is filled by CleanDuplicateAdapter.onBindHeader, and binding follows the super
 * constructor because it needs itemView.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class CleanDuplicateAdapter$DuplicateHeaderViewHolder extends InflatedViewHolder {

        @Bind(R.id.section)
        TextView section;

        public CleanDuplicateAdapter$DuplicateHeaderViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_clean_duplicate_header);
            ButterKnife.bind(this, itemView);
        }
    }
