/*
 * Keeps the detail screen's buttons in step with the selection count, and save is enabled only
 * when at least one item is selected. For a list of 4, a count of 4 shows cancel-all, while 0
 * shows select-all with save disabled.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import rx.functions.Action1;

import lorriren.model.data.MediaList;

class SuggestionSelectionUpdater implements Action1<Integer> {
    final SuggestionDetailActivity activity;
    final MediaList item;

    SuggestionSelectionUpdater(SuggestionDetailActivity activity, MediaList item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void call(Integer count) {
        updateSelection(count);
    }

    public void updateSelection(Integer count) {
        if (count == item.items.size()) {
            activity.selectAllBtn.setText(R.string.cancel_all_selection);
        } else {
            activity.selectAllBtn.setText(R.string.select_all);
        }

        activity.saveBtn.setEnabled(count > 0);
    }
}
