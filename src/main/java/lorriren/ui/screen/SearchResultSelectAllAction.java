/*
 * Rx action that sets selectAllItem's title to the select_all string on each emission.
 * SearchResultSelectAllMenuListener then treats the next tap of that item as select all.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

import com.zhujing.everphotoly.R;

class SearchResultSelectAllAction implements Action1<Void> {

    final SearchResultScreen source;

    SearchResultSelectAllAction(SearchResultScreen searchResultScreen) {
        this.source = searchResultScreen;
    }

    @Override
    public void call(Void arg) {
        onNoneSelectedState(arg);
    }

    public void onNoneSelectedState(Void aVoid) {
        this.source.selectAllItem.setTitle(this.source.context.getString(R.string.select_all));
    }
}
