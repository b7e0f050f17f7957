package lorriren.ui.dialog;

import c.c.b_2;

/**
 * Any click from the search screen's clicks source closes the dialog.
 */
class DismissListener implements b_2<Void> {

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
