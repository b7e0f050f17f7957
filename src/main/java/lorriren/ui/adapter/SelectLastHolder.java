/*
 * View holder that inflates item_select_last and binds no data.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class SelectLastHolder extends InflatedViewHolder {
    public SelectLastHolder(ViewGroup view) {
        super(view, R.layout.item_select_last);
    }
}
