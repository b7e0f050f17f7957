/*
 * Toolbar menu handler for the preview; choosing the info item opens the media info display.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class DirPreviewInfoMenuListener implements Toolbar.OnMenuItemClickListener {
    final DirPreviewScreen screen;

    DirPreviewInfoMenuListener(DirPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_info:
                screen.showMediaInfo();
        }
        // Returns true for every item, including ones it does not handle, so the toolbar treats
        // all clicks as consumed.
        return true;
    }
}
