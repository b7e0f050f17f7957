/*
 * Dismisses the progress dialog and forwards to the activity's back handling when the back key
 * reaches the dialog, without consuming the key event.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class CleanProgressKeyListener implements DialogInterface.OnKeyListener {

	final CleanActivity activity;
    final ProgressDialog dialog;

    CleanProgressKeyListener(CleanActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
	public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
		// Only the key code is compared, so any back key event matches; returning false leaves the
		// event unconsumed for the dialog's own handling.
		if (KeyEvent.KEYCODE_BACK == keyEvent.getKeyCode()) {
			dialog.dismiss();
            activity.onBackPressed();
		}
		return false;
	}
}
