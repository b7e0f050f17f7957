/*
 * Dismisses the SearchStreamDialog on each item from its screen's click stream; the item itself is
 * ignored.
 */
package lorriren.ui.dialog;

import rx.functions.Action1;

class DismissListener implements Action1<Void> {

    final SearchStreamDialog owner;

    DismissListener(SearchStreamDialog dialog) {
        owner = dialog;
    }

    @Override
    public void call(Void unused) {
        dismissDialog(unused);
    }

    public void dismissDialog(Void unused) {
        owner.dismiss();
    }

}
