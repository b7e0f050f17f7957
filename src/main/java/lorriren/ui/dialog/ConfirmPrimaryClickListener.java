/*
 * Forwards a tap to the ConfirmDialog callback's onCancel; taps are ignored while the dialog has
 * no callback.
 */
package lorriren.ui.dialog;

import android.view.View;

class ConfirmPrimaryClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    ConfirmPrimaryClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onCancel(view);
        }
    }
}
