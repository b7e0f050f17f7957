/*
 * Forwards a tap on the TipDialog to its listener's onAction; taps do nothing while no listener is
 * set.
 */
package lorriren.ui.dialog;

import android.view.View;

class TipDialogClickListener implements View.OnClickListener {

    final TipDialog dialog;

    TipDialogClickListener(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onAction(view);
        }
    }
}
