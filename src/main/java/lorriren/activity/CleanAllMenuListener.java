/*
 * Handles the popup menu's clean-all entry by having the activity empty the recycler and then
 * recording the event with Analytics.
 */
package lorriren.activity;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.util.analytics.Analytics;

class CleanAllMenuListener implements PopupMenu.OnMenuItemClickListener {

    final RecyclerActivity activity;

    CleanAllMenuListener(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any other item id is ignored, yet the method still returns true, so the click counts as
        // handled either way.
        switch (item.getItemId()) {
        case R.id.action_clean_all:
            activity.emptyRecycler();
            Analytics.onRecycleClean();
            break;
        }
        return true;
    }
}
