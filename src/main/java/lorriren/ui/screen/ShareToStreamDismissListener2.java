/*
 * A click handler that dismisses the screen's dialog. The dialog field must already hold a dialog
 * when the click arrives.
 */
package lorriren.ui.screen;

import android.view.View;

class ShareToStreamDismissListener2 implements View.OnClickListener {
    final ShareToStreamScreen screen;

    ShareToStreamDismissListener2(ShareToStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.dialog.dismiss();
    }
}
