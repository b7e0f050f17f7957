/*
 * Toolbar menu handler that opens the screen's more menu only for the action_more item, yet
 * returns true for every item, so all clicks count as handled.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class LibPreviewMoreMenuListener implements Toolbar.OnMenuItemClickListener {
    final LibPreviewScreen screen;

    LibPreviewMoreMenuListener(LibPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            screen.showMoreMenu();
        }
        return true;
    }
}
