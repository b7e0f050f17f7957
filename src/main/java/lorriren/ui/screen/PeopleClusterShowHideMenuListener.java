/*
 * Toolbar menu handler in which the show/hide people item calls setEditing(true, false) on the
 * screen.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class PeopleClusterShowHideMenuListener implements Toolbar.OnMenuItemClickListener {

    final PeopleClusterListScreen source;

    PeopleClusterShowHideMenuListener(PeopleClusterListScreen peopleClusterListScreen) {
        this.source = peopleClusterListScreen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_show_hide_people) {
            this.source.setEditing(true, false);
        }
        // Returns false for every item, including the one it acted on, so no click is reported as
        // consumed.
        return false;
    }
}
