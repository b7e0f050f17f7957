/*
 * View holder for the header row at the top of the secret stream list, inflating
 * layout_secret_header.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class SecretHeaderHolder extends InflatedViewHolder {

    public SecretHeaderHolder(ViewGroup parent) {
        super(parent, R.layout.layout_secret_header);
    }

}
