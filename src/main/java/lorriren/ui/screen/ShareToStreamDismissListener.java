/*
 * When the share dialog is dismissed, calls unsubscribe on the screen's subscriptions and then
 * clear on them, so its streams stop delivering to the dialog.
 */
package lorriren.ui.screen;

import android.content.DialogInterface;

class ShareToStreamDismissListener implements DialogInterface.OnDismissListener {
    final ShareToStreamScreen screen;


    ShareToStreamDismissListener(ShareToStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        screen.subscriptions.unsubscribe();
        screen.subscriptions.clear();
    }
}
