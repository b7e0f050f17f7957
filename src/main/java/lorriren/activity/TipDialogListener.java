/*
 * Callback for a TipDialog opened for one Option. Its single action dismisses the dialog, clears
 * MainActivity's upgradeShown flag and opens the download dialog for that same Option.
 */
package lorriren.activity;

import android.view.View;

import lorriren.model.data.Option;
import lorriren.ui.dialog.TipActionCallback;
import lorriren.ui.dialog.TipDialog;

class TipDialogListener implements TipActionCallback {
    final MainActivity activity;
    final TipDialog dialog;
    final Option media;

    TipDialogListener(MainActivity activity, TipDialog dialog, Option media) {
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onAction(View view) {
        dialog.dismiss();
        this.activity.upgradeShown = false;
        this.activity.showDownloadDialog(media);
    }
}
