/*
 * When the popup menu's delete item is picked, passes the adapter's selected media to the
 * activity's delete confirmation.
 */
package lorriren.activity;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import java.util.ArrayList;

class DeleteMenuListener implements PopupMenu.OnMenuItemClickListener {

    final RecyclerActivity activity;

    DeleteMenuListener(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.action_delete:
            // A new ArrayList snapshot of the selection is passed, so later changes to the
            // adapter's collection do not change what is confirmed.
            activity.confirmDelete(new ArrayList<>(activity.mosaicAdapter.getSelectedMediaCollection()));
            break;
        }
        return true;
    }
}
