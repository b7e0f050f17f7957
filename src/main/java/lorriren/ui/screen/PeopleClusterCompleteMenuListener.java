/*
 * Menu item handler. The complete item calls setEditing(false, false) on the screen and reports
 * the click consumed. Any other item returns false, so it is left unhandled here.
 */
package lorriren.ui.screen;

import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class PeopleClusterCompleteMenuListener implements MenuItem.OnMenuItemClickListener {

    final PeopleClusterListScreen source;

    PeopleClusterCompleteMenuListener(PeopleClusterListScreen peopleClusterListScreen) {
        this.source = peopleClusterListScreen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_complete) {
            this.source.setEditing(false, false);
            return true;
        }

        return false;
    }
}
