/*
 * Rx callback that ignores the emitted value and relabels the screen's select-all menu item with
 * the cancel-all text. SecretMediaSelectAllMenuListener then reads that title, so the next tap
 * cancels the selection.
 */
package lorriren.ui.screen;

import com.zhujing.everphotoly.R;

class SecretMediaCancelAllTitleListener implements rx.functions.Action1 {
    final SecretMediaScreen screen;


    SecretMediaCancelAllTitleListener(SecretMediaScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object _ignore) {    showCancelAllTitle((Void)_ignore); }

    public void showCancelAllTitle(Void ignore) {
        this.screen.selectAllItem.setTitle(this.screen.context.getString(R.string.cancel_all_selection));
    }
}
