/*
 * Handles the selection toolbar: the more item opens the edit menu, and the recovery item recovers
 * the selected media and records it with Analytics.
 */
package lorriren.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.util.analytics.Analytics;

import java.util.ArrayList;

class RecyclerMenuListener implements Toolbar.OnMenuItemClickListener {

    final RecyclerActivity activity;

    RecyclerMenuListener(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.action_more) {
            activity.showEditMoreMenu();
        } else if (item.getItemId() == R.id.action_recovery) {
            // A new ArrayList snapshot is passed, so later changes to the selection do not change
            // the list being recovered.
            activity.recoverMedia(new ArrayList<>(activity.mosaicAdapter.getSelectedMediaCollection()));
            Analytics.onRecycleReturn();
        }
        return true;
    }
}
