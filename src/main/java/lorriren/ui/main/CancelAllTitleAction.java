/*
 * Sets the title of the screen's select-all menu item to the cancel-all-selection string. The
 * emitted value is cast to Void and not used.
 */
package lorriren.ui.main;

import com.zhujing.everphotoly.R;

import rx.functions.Action1;

class CancelAllTitleAction implements Action1 {
  final LibScreen screen;

  CancelAllTitleAction(LibScreen screen) {
    this.screen = screen;
  }

  @Override
  public void call(Object val) {
    setCancelAllTitle((Void)val);
  }

  public void setCancelAllTitle(Void ignore) {
      screen.selectAllItem.setTitle(screen.context.getString(R.string.cancel_all_selection));
  }
}
