/*
 * Confirm handler that first pushes the contact adapter's current selection to the dialog's
 * selection subject and then dismisses the dialog. The selection is sent before dismissal.
 */
package lorriren.ui.screen;

import android.view.View;

class ShareToStreamConfirmClickListener implements View.OnClickListener{
    final ShareToStreamScreen screen;


    ShareToStreamConfirmClickListener(ShareToStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.dialog.getSelectionSubject().onNext(screen.contactAdapter.getSelection());
        screen.dialog.dismiss();
    }
}
