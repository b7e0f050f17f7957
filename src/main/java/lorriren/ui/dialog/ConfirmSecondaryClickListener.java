/*
 * Forwards a tap to the ConfirmDialog callback's onConfirm; nothing happens while the dialog has
 * no callback.
 */
package lorriren.ui.dialog;

import android.view.View;

class ConfirmSecondaryClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    ConfirmSecondaryClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onConfirm(view);
        }
    }
}
