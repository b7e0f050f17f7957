/*
 * Keeps the edit toolbar title in step with the selected count while the recycler is in choice
 * mode; counts that arrive in any other mode are ignored.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.ui.mode.SelectMode;

class RecyclerSelectionCountAction implements rx.functions.Action1 {

    final RecyclerActivity activity;

    RecyclerSelectionCountAction(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onSelectionCount((Integer) o);
    }

    public void onSelectionCount(Integer count) {
        if (activity.mosaicAdapter.getDisplayMode() == SelectMode.Choice) {
            // For example, a count of 3 shows the select_count text with 3, while a count of 0
            // restores the select_photo title and leaves selection mode.
            if (count > 0) {
                activity.editToolbar.setTitle(activity.context.getString(R.string.select_count, count));
            } else {
                activity.editToolbar.setTitle(activity.context.getString(R.string.select_photo));
                activity.exitSelectionMode();
            }
        }
    }
}
