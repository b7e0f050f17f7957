/*
 * Handles a popup menu for the people page. The show/hide people item refreshes the people list if
 * that fragment exists yet, and other items do nothing. Returning true marks every click as
 * handled.
 */
package lorriren.ui.main;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class TabLibPeopleMenuListener implements PopupMenu.OnMenuItemClickListener {
    final TabLibScreen screen;

    TabLibPeopleMenuListener(TabLibScreen target) {
        screen = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_show_hide_people:
                // libSpirit is set only once the pager has created or restored page 2, so it can
                // still be null here.
                if (screen.libSpirit != null) {
                    screen.libSpirit.refreshList();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
