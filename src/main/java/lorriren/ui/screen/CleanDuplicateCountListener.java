/*
 * Rx callback that keeps the duplicate-cleanup delete button in step with the number of selected
 * photos.
 */
package lorriren.ui.screen;

import android.app.Activity;

import com.zhujing.everphotoly.R;

class CleanDuplicateCountListener implements rx.functions.Action1 {
    final CleanDuplicateScreen screen;
    final Activity activity;


    CleanDuplicateCountListener(CleanDuplicateScreen screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public void call(Object _selectionCount) {    onSelectionCountChanged((Integer)_selectionCount); }

    public void onSelectionCountChanged(Integer selectionCount) {
        // Only a positive count enables the button; zero or below disables it and shows the select
        // prompt. For example, 3 gives an enabled button whose label is formatted with 3.
        if (selectionCount > 0) {
            this.screen.deleteBtn.setEnabled(true);
            this.screen.deleteBtn.setText(this.activity.getString(R.string.delete_selected_photo, selectionCount));
        } else {
            this.screen.deleteBtn.setEnabled(false);
            this.screen.deleteBtn.setText(R.string.select_photo);
        }
    }
}
