/*
 * Click listener that passes its bound MenuItem to the share bar's menu item listener, and does
 * nothing when that listener is unset.
 */
package lorriren.ui.widget;

import android.view.MenuItem;
import android.view.View;

class ShareMenuClickListener implements View.OnClickListener {

    final ShareBar bar;
    final MenuItem item;

    ShareMenuClickListener(ShareBar bar, MenuItem item) {
        this.bar = bar;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (bar.menuItemClickListener != null) {
            bar.menuItemClickListener.onMenuItemClick(item);
        }
    }
}
