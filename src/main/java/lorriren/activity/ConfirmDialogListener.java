/*
 * Callback for a ConfirmDialog that MainActivity opens for one Option.
 */
package lorriren.activity;

import android.view.View;

import lorriren.model.data.Option;
import lorriren.ui.dialog.ConfirmCallback;
import lorriren.ui.dialog.ConfirmDialog;

class ConfirmDialogListener implements ConfirmCallback {
    final MainActivity activity;
    final ConfirmDialog dialog;
    final Option media;

    ConfirmDialogListener(MainActivity activity, ConfirmDialog dialog, Option media) {
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    /**
     * Cancelling only dismisses the dialog and clears the activity's upgradeShown flag.
     */
    @Override
    public void onCancel(View view) {
        this.dialog.dismiss();
        this.activity.upgradeShown = false;
    }

    /**
     * Confirming does the same cleanup, then passes the Option captured at construction to the
     * presenter's downloadHint.
     */
    @Override
    public void onConfirm(View view) {
        this.dialog.dismiss();
        this.activity.upgradeShown = false;
        this.activity.mainPresenter.downloadHint(media);
    }
}
