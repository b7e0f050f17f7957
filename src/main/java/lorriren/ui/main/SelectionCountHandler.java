/*
 * Updates the toolbar title and the select-all item from a selection count. It does nothing unless
 * the adapter is in Choice mode.
 */
package lorriren.ui.main;

import com.zhujing.everphotoly.R;

import rx.functions.Action1;

import lorriren.ui.mode.SelectMode;

class SelectionCountHandler implements Action1 {
  final LibScreen screen;

  SelectionCountHandler(LibScreen screen) {
    this.screen = screen;
  }

  @Override
  public void call(Object val) {
    updateSelectionTitle((Integer)val);
  }

  public void updateSelectionTitle(Integer count) {
      if (screen.adapter.getDisplayMode() != SelectMode.Choice) {
          return;
      }

      // A count of 0 shows the plain prompt and leaves choice mode. The select-all title below is
      // still updated afterwards.
      if (count > 0) {
          screen.toolbar.setTitle(screen.context.getString(R.string.select_count, count));
      } else {
          screen.toolbar.setTitle(screen.context.getString(R.string.select_photo));
          screen.exitChoiceMode();
      }

      // If the count equals the list size (for example 12 of 12), the item offers cancel-all;
      // otherwise it offers select-all.
      if (screen.adapter.getMediaList().size() == count) {
          screen.selectAllItem.setTitle(screen.context.getString(R.string.cancel_all_selection));
      } else {
          screen.selectAllItem.setTitle(screen.context.getString(R.string.select_all));
      }
  }
}
