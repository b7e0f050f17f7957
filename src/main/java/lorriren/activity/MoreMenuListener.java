/*
 * Opens the activity's more menu when the toolbar's more item is tapped.
 */
package lorriren.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class MoreMenuListener implements Toolbar.OnMenuItemClickListener {

    final RecyclerActivity activity;

    MoreMenuListener(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any other item is ignored, but returning true still reports it as handled.
        switch (item.getItemId()) {
            case R.id.action_more:
                activity.showMoreMenu();
                break;
        }
        return true;
    }
}
