/*
 * Section header holder that inflates item_stream_section and shows the text of a title row.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class StreamSectionViewHolder extends InflatedViewHolder {

    TextView title;

    StreamSectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_stream_section);
        // The layout's root must be a TextView, otherwise this cast throws.
        title = (TextView) itemView;
    }

    void bind(ProfileListItem item) {
        // Only title is read, so this is meant for rows built by ProfileListItem.ofTitle.
        title.setText(item.title);
    }
}
