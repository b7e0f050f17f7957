/*
 * Handles a popup menu that drives screen.libFragment. The photo item seeks with 1L, the video
 * item seeks with 3L, and the mode item toggles the scale mode. Other items do nothing, and every
 * click is reported as handled.
 */
package lorriren.ui.main;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class TabLibViewMenuListener implements PopupMenu.OnMenuItemClickListener {
    final TabLibScreen screen;

    TabLibViewMenuListener(TabLibScreen target) {
        screen = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_view_photo:
                // Unlike the people menu, nothing here checks for null, so page 0's fragment must
                // already exist when this menu is shown.
                screen.libFragment.seekToTime(1L);
                break;
            case R.id.action_view_video:
                screen.libFragment.seekToTime(3L);
                break;
            case R.id.action_view_mode:
                screen.libFragment.toggleScaleMode();
                break;
            default:
                break;
        }
        return true;
    }
}
