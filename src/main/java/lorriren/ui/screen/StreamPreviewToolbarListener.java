/*
 * A toolbar handler for the single-item preview: the info action publishes the current item and
 * the more action opens the context menu. Every item returns true, including ids that match
 * neither case.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class StreamPreviewToolbarListener implements Toolbar.OnMenuItemClickListener {
    final StreamPreviewScreen screen;

    StreamPreviewToolbarListener(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_info:
                this.screen.publishCurrentItem();
                break;
            case R.id.action_more:
                this.screen.showContextMenu();
                break;
        }
        return true;
    }
}
