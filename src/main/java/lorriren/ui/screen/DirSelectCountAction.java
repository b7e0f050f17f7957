/*
 * Handles selection-count changes on the directory screen. It leaves select mode when a
 * choice-mode selection becomes empty; otherwise it updates the title and the select-all item's
 * label.
 */
package lorriren.ui.screen;

import com.zhujing.everphotoly.R;

import lorriren.ui.mode.SelectMode;
import rx.functions.Action1;

class DirSelectCountAction implements Action1 {
    final DirScreen screen;

    DirSelectCountAction(DirScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object o) {
        onCountChanged((Integer) o);
    }

    public void onCountChanged(Integer count) {
        if (count == 0 && screen.adapter.getDisplayMode() == SelectMode.Choice) {
            screen.exitSelectMode();
        } else {
            screen.updateSelectTitle();
            // With 5 of 5 items selected the item offers to cancel all; with 4 of 5 it offers to
            // select all.
            if (screen.adapter.getMediaList().size() == count) {
                screen.selectAllItem.setTitle(screen.activity.getString(R.string.cancel_all_selection));
            } else {
                screen.selectAllItem.setTitle(screen.activity.getString(R.string.select_all));
            }
        }
    }
}
