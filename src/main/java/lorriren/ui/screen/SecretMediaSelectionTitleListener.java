/*
 * Rx callback run with each new selection count. It updates the edit toolbar title while in choice
 * mode and keeps the select-all menu item's label consistent with the count.
 */
package lorriren.ui.screen;

import com.zhujing.everphotoly.R;

import lorriren.ui.mode.SelectMode;

class SecretMediaSelectionTitleListener implements rx.functions.Action1{
    final SecretMediaScreen screen;


    SecretMediaSelectionTitleListener(SecretMediaScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object _selectionCount) {    onSelectionCountChanged((Integer)_selectionCount); }

    public void onSelectionCountChanged(Integer selectionCount) {
        if (screen.presenter.getDisplayMode() == SelectMode.Choice) {
            if (selectionCount > 0) {
                this.screen.editToolbar
                        .setTitle(this.screen.context.getString(R.string.select_count, selectionCount));
            } else {
                // In choice mode, a count of zero resets the title to the select prompt and makes
                // the screen leave selection mode.
                this.screen.editToolbar.setTitle(this.screen.context.getString(R.string.select_photo));
                this.screen.exitSelection();
            }
        }

        // This check runs in every mode. A count equal to the media list size, for example 12 of
        // 12, offers cancel-all; anything else offers select-all. An empty list with count 0 also
        // counts as all selected.
        if (this.screen.presenter.getMediaList().size() == selectionCount) {
            this.screen.selectAllItem.setTitle(this.screen.context.getString(R.string.cancel_all_selection));
        } else {
            this.screen.selectAllItem.setTitle(this.screen.context.getString(R.string.select_all));
        }
    }
}
