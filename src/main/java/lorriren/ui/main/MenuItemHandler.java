/*
 * Matches the clicked item's current title against localized strings. The select-all title calls
 * onShareSelect and the cancel-all title calls onMoveSelect. Every click, including one on an
 * unmatched item, is reported as handled.
 */
package lorriren.ui.main;

import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class MenuItemHandler implements MenuItem.OnMenuItemClickListener {
  final LibScreen screen;

  MenuItemHandler(LibScreen screen) {
    this.screen = screen;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
      if (screen.context.getString(R.string.select_all).equals(menuItem.getTitle())) {
          screen.onShareSelect();
      } else if (screen.context.getString(R.string.cancel_all_selection).equals(menuItem.getTitle())) {
          screen.onMoveSelect();
      }
      return true;
  }
}
