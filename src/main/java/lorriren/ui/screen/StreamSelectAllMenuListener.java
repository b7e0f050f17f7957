/*
 * Toggles selection from a single menu item whose title records the current state. The select-all
 * title selects everything and the cancel-all title clears the selection. The adapter is notified
 * either way so the grid redraws.
 */
package lorriren.ui.screen;

import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class StreamSelectAllMenuListener implements MenuItem.OnMenuItemClickListener {
    final StreamScreen screen;

    StreamSelectAllMenuListener(StreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Titles are compared as strings against the current resources. StreamSelectionListener
        // and the two title listeners set them. A title matching neither string changes nothing
        // but still returns true.
        if (this.screen.context.getString(R.string.select_all).equals(item.getTitle())) {
            this.screen.mosaicController.selectAll();
            this.screen.adapter.notifyDataSetChanged();
        } else if (this.screen.context.getString(R.string.cancel_all_selection).equals(item.getTitle())) {
            this.screen.mosaicController.clearSelection();
            this.screen.adapter.notifyDataSetChanged();
        }
        return true;
    }
}
