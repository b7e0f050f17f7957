/*
 * An Rx callback that resets the select-all menu item's title to the select-all string. The next
 * tap in StreamSelectAllMenuListener then selects every item.
 */
package lorriren.ui.screen;

import com.zhujing.everphotoly.R;

import rx.functions.Action1;

class StreamSelectAllTitleListener implements Action1<Void> {
    final StreamScreen screen;

    StreamSelectAllTitleListener(StreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Void aVoid) {
        showSelectAllTitle(aVoid);
    }

    public void showSelectAllTitle(Void aVoid) {
        this.screen.selectAllItem.setTitle(this.screen.context.getString(R.string.select_all));
    }
}
