/*
 * Sets the title of the select-all menu item back to the select-all string. The Void value is
 * ignored.
 */
package lorriren.ui.main;

import com.zhujing.everphotoly.R;

import rx.functions.Action1;

class SelectAllTitleAction implements Action1 {
  final LibScreen screen;

  SelectAllTitleAction(LibScreen screen) {
    this.screen = screen;
  }

  @Override
  public void call(Object val) {
    setSelectAllTitle((Void)val);
  }

  public void setSelectAllTitle(Void ignore) {
      screen.selectAllItem.setTitle(screen.context.getString(R.string.select_all));
  }
}
