package lorriren.ui.screen;

import rx.functions.Action1;

import com.zhujing.everphotoly.R;

import lorriren.ui.adapter.SearchResultAdapter;

/**
 * Rx action that reacts to a new selection count by updating the edit toolbar title and the
 * select-all item's title. It does so only while the adapter's selection state has allSelected
 * set.
 */
class SearchResultSelectionCountAction implements Action1<Integer> {

    final SearchResultAdapter adapter;
    final SearchResultScreen source;

    SearchResultSelectionCountAction(SearchResultScreen searchResultScreen, SearchResultAdapter searchResultAdapter) {
        this.source = searchResultScreen;
        this.adapter = searchResultAdapter;
    }

    @Override
    public void call(Integer arg) {
        onSelectionCountChanged(arg);
    }

    public void onSelectionCountChanged(Integer count) {
        if (this.adapter.getSelectionState().allSelected) {
            // A count of 3 sets the toolbar title to select_count formatted with 3. A count of 0
            // shows select_photo and calls exitSelection.
            if (count > 0) {
                this.source.editToolbar.setTitle(this.source.context.getString(R.string.select_count, new Object[]{count}));
            } else {
                this.source.editToolbar.setTitle(this.source.context.getString(R.string.select_photo));
                this.source.exitSelection();
            }
            // When the count equals the adapter's media list size, for example 10 of 10, the item
            // offers cancel_all_selection. Otherwise it offers select_all.
            if (this.adapter.getMediaList().size() == count) {
                this.source.selectAllItem.setTitle(this.source.context.getString(R.string.cancel_all_selection));
            } else {
                this.source.selectAllItem.setTitle(this.source.context.getString(R.string.select_all));
            }
        }
    }
}
