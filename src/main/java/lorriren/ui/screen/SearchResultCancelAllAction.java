/*
 * Rx action that sets selectAllItem's title to the cancel_all_selection string on each emission.
 * SearchResultSelectAllMenuListener reads that title and then treats the next tap as clearing the
 * selection.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

import com.zhujing.everphotoly.R;

class SearchResultCancelAllAction implements Action1<Void> {

    final SearchResultScreen source;

    SearchResultCancelAllAction(SearchResultScreen searchResultScreen) {
        this.source = searchResultScreen;
    }

    @Override
    public void call(Void arg) {
        onAllSelectedState(arg);
    }

    public void onAllSelectedState(Void aVoid) {
        this.source.selectAllItem.setTitle(this.source.context.getString(R.string.cancel_all_selection));
    }
}
