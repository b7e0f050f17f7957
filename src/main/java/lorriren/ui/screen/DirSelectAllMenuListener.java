/*
 * Switches between selecting every item and clearing the selection, chosen by matching the menu
 * item's current title against the two string resources. The adapter is then refreshed so the rows
 * redraw.
 */
package lorriren.ui.screen;

import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class DirSelectAllMenuListener implements MenuItem.OnMenuItemClickListener {

    final DirScreen screen;

    DirSelectAllMenuListener(DirScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A title matching neither string changes nothing, though the click is still reported as
        // handled.
        if (screen.activity.getString(R.string.select_all).equals(item.getTitle())) {
            screen.selectionManager.selectAll();
            screen.adapter.notifyDataSetChanged();
        } else if (screen.activity.getString(R.string.cancel_all_selection).equals(item.getTitle())) {
            screen.selectionManager.clearSelection();
            screen.adapter.notifyDataSetChanged();
        }
        return true;
    }
}
