/*
 * Routes toolbar menu taps of a CleanDuplicatePreviewDialog, where only the info item is handled,
 * by opening the dialog's info.
 */
package lorriren.ui.dialog;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class CleanDuplicateMenuListener implements Toolbar.OnMenuItemClickListener {

    final CleanDuplicatePreviewDialog dialog;

    CleanDuplicateMenuListener(CleanDuplicatePreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_info) {
            dialog.showInfo();
            return true;
        }
        // Returning false for every other item leaves that tap unhandled here.
        return false;
    }
}
