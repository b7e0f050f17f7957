/*
 * View holder that inflates layout_recycler_header into the parent; RecommendMosaicAdapter uses it
 * as its header row.
 */
package lorriren.ui.main;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class RecommendHeaderHolder extends InflatedViewHolder {
    public RecommendHeaderHolder(ViewGroup parent) {
        super(parent, R.layout.layout_recycler_header);
    }
}
