/*
 * Holder whose root view is the fuzzy search box. It inflates view_fuzzy_grep_searchbox2, hands
 * the box the searchable list and registers a FuzzySearchListener that feeds results back to the
 * adapter.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.FuzzyGrepSearchBox2;
import lorriren.ui.widget.InflatedViewHolder;

import java.util.List;

class FuzzySearchViewHolder extends InflatedViewHolder {
  final SelectStreamAdapter adapter;

  public FuzzySearchViewHolder(SelectStreamAdapter adapter, ViewGroup group, List list) {
    super(group, R.layout.view_fuzzy_grep_searchbox2);
    this.adapter = adapter;
    // The cast requires the layout's root to be a FuzzyGrepSearchBox2.
    FuzzyGrepSearchBox2 searchBox = (FuzzyGrepSearchBox2)this.itemView;
    searchBox.setData(list, new FuzzySearchListener(this, adapter));
  }
}
