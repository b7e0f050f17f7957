/*
 * Menu item handler that chooses between select all and clear by the item's current title, not by
 * its id.
 */
package lorriren.ui.screen;

import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.ui.adapter.SearchResultAdapter;

class SearchResultSelectAllMenuListener implements MenuItem.OnMenuItemClickListener {

    final SearchResultAdapter adapter;
    final SearchResultScreen source;

    SearchResultSelectAllMenuListener(SearchResultScreen searchResultScreen, SearchResultAdapter searchResultAdapter) {
        this.source = searchResultScreen;
        this.adapter = searchResultAdapter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The title is compared with the localized strings, so it must be set from these same
        // resources, as the select-all and cancel-all actions do. A title that matches neither
        // leaves the selection unchanged.
        if (this.source.context.getString(R.string.select_all).equals(item.getTitle())) {
            this.adapter.selectAll();
            this.adapter.notifyDataSetChanged();
        } else if (this.source.context.getString(R.string.cancel_all_selection).equals(item.getTitle())) {
            this.adapter.clearSelection();
            this.adapter.notifyDataSetChanged();
        }
        // Always reports the click consumed, even when neither title matched.
        return true;
    }
}
