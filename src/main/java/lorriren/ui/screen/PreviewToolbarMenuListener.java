/*
 * Routes the preview toolbar's info item to emitCurrentMedia and its more item to showContextMenu;
 * any other id is ignored yet still returns true, so the toolbar treats it as handled.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class PreviewToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    final LikedMediasPreviewScreen screen;

    PreviewToolbarMenuListener(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_info:
                screen.emitCurrentMedia();
                break;
            case R.id.action_more:
                screen.showContextMenu();
                break;
        }
        return true;
    }
}
