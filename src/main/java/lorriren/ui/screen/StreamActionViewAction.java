/*
 * Swaps the new stream menu item's action view by count: a positive count shows the complete
 * layout, zero or less the jump layout, e.g. 2 gives complete, 0 gives jump.
 */
package lorriren.ui.screen;

import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class StreamActionViewAction implements rx.functions.Action1<Integer> {
    final NewStreamScreen screen;
    final MenuItem menuItem;

    StreamActionViewAction(NewStreamScreen screen, MenuItem menuItem) {
        this.screen = screen;
        this.menuItem = menuItem;
    }

    public void call(Integer integer) {
        updateActionView(integer);
    }

    public void updateActionView(Integer data) {
        if (data.intValue() > 0) {
            menuItem.setActionView(R.layout.menu_item_complete);
        } else {
            menuItem.setActionView(R.layout.menu_item_jump);
        }
        // The listener is set again each time because setActionView inflates a fresh view that has
        // none.
        menuItem.getActionView().setOnClickListener(new StreamActionClickListener(this));
    }
}
