/*
 * View holder for a divider row on the profile list, reusing the stream divider layout and binding
 * nothing.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class ProfileDividerHolder extends InflatedViewHolder {
    ProfileDividerHolder(ViewGroup parent) {
        super(parent, R.layout.item_stream_divider);
    }

}
