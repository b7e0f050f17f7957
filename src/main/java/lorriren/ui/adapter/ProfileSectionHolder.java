/*
 * Section title row for the profile list.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class ProfileSectionHolder extends InflatedViewHolder {
    TextView title;

    ProfileSectionHolder(ViewGroup parent) {
        super(parent, R.layout.item_stream_section);
        // The inflated layout's root must itself be a TextView, or this cast fails.
        title = (TextView) itemView;
    }

    /**
     * Sets the text from a title item; items of other types carry a null title.
     */
    void bind(ProfileItem item) {
        title.setText(item.title);
    }
}
