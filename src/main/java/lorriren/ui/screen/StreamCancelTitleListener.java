/*
 * An Rx callback that, on each emission, sets the select-all menu item's title to the
 * cancel-all-selection string. StreamSelectAllMenuListener later reads that title and clears the
 * selection instead of selecting everything.
 */
package lorriren.ui.screen;

import com.zhujing.everphotoly.R;

import rx.functions.Action1;

class StreamCancelTitleListener implements Action1<Void> {
    final StreamScreen screen;

    StreamCancelTitleListener(StreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Void aVoid) {
        showCancelAllTitle(aVoid);
    }

    public void showCancelAllTitle(Void aVoid) {
        this.screen.selectAllItem.setTitle(this.screen.context.getString(R.string.cancel_all_selection));
    }
}
