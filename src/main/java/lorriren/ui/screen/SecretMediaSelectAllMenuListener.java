/*
 * Toggles between selecting all and cancelling all by comparing the menu item's current title with
 * two localized strings. Its behavior therefore depends on the title listeners having set that
 * title.
 */
package lorriren.ui.screen;

import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class SecretMediaSelectAllMenuListener implements MenuItem.OnMenuItemClickListener{
    final SecretMediaScreen screen;


    SecretMediaSelectAllMenuListener(SecretMediaScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (screen.context.getString(R.string.select_all).equals(item.getTitle())) {
            screen.selectAll();

        } else if (screen.context.getString(R.string.cancel_all_selection).equals(item.getTitle())) {
            screen.cancelAllSelection();
        }
        // A title matching neither string does nothing, but the click is still consumed.
        return true;
    }
}
