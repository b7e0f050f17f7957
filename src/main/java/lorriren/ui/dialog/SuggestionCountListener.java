/*
 * Updates the suggestion dialog's select-all and save buttons on each selected-item count.
 */
package lorriren.ui.dialog;

import com.zhujing.everphotoly.R;

import rx.functions.Action1;
import lorriren.model.data.MediaList;

class SuggestionCountListener implements Action1<Integer> {

    final ExpandSuggestionDialog dialog;
    final MediaList suggestion;

    SuggestionCountListener(ExpandSuggestionDialog dialog, MediaList suggestion) {
        this.dialog = dialog;
        this.suggestion = suggestion;
    }

    @Override
    public void call(Integer count) {
        onCount(count);
    }

    public void onCount(Integer count) {
        // With all items selected, the button offers to clear the selection, and otherwise it
        // offers select all; save is enabled only for a count of one or more, so a count of 0
        // disables it.
        if (count == suggestion.items.size()) {
            dialog.selectAllBtn.setText(R.string.cancel_all_selection);
        } else {
            dialog.selectAllBtn.setText(R.string.select_all);
        }
        dialog.saveBtn.setEnabled(count > 0);
    }
}
