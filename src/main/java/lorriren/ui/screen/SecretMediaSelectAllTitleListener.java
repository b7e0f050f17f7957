/*
 * Rx callback that ignores the emitted value and sets the select-all menu item's title back to the
 * select-all text. SecretMediaSelectAllMenuListener then treats the next tap as select-all.
 */
package lorriren.ui.screen;

import com.zhujing.everphotoly.R;

class SecretMediaSelectAllTitleListener implements rx.functions.Action1 {
    final SecretMediaScreen screen;


    SecretMediaSelectAllTitleListener(SecretMediaScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object _ignore) {    showSelectAllTitle((Void)_ignore); }

    public void showSelectAllTitle(Void ignore) {
        this.screen.selectAllItem.setTitle(this.screen.context.getString(R.string.select_all));
    }
}
