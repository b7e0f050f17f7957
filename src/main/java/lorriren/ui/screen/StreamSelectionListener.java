/*
 * Reacts to each new selection count. A count of zero while the adapter is in Choice display mode
 * ends select mode. Any other case refreshes the selection title and sets the select-all item to
 * reflect whether every media item is selected.
 */
package lorriren.ui.screen;

import com.zhujing.everphotoly.R;

import rx.functions.Action1;
import lorriren.ui.mode.SelectMode;

class StreamSelectionListener implements Action1<Integer> {
    final StreamScreen screen;

    StreamSelectionListener(StreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Integer count) {
        onSelectionCountChanged(count);
    }

    public void onSelectionCountChanged(Integer count) {
        // Example with 10 media items: a count of 10 shows the cancel-all title and a count of 4
        // shows select-all. A count of 0 in Choice mode calls exitSelectMode and leaves the title
        // untouched.
        if (count.intValue() != 0 || this.screen.adapter.getDisplayMode() != SelectMode.Choice) {
            this.screen.updateSelectTitle();
            if (this.screen.adapter.getMediaCount() == count.intValue()) {
                this.screen.selectAllItem.setTitle(this.screen.context.getString(R.string.cancel_all_selection));
            } else {
                this.screen.selectAllItem.setTitle(this.screen.context.getString(R.string.select_all));
            }
        } else {
            this.screen.exitSelectMode();
        }
    }
}
