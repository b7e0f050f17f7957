/*
 * Copies the selection from the duplicate-cleaning preview dialog into the activity screen's
 * adapter selection when that dialog is dismissed.
 */
package lorriren.activity;

class CleanDuplicateDismissListener implements android.content.DialogInterface.OnDismissListener {
    final CleanDuplicateClickAction owner;

    CleanDuplicateDismissListener(CleanDuplicateClickAction clickAction) {
        owner = clickAction;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        // The cast expects a CleanDuplicatePreviewDialog; dismissing any other dialog type through
        // this listener throws ClassCastException.
        lorriren.ui.dialog.CleanDuplicatePreviewDialog previewDialog = (lorriren.ui.dialog.CleanDuplicatePreviewDialog)dialog;
        owner.activity.screen.adapter.setSelection(previewDialog.getSelected());
    }
}
