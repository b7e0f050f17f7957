/*
 * Checkbox listener that acts only on unchecking: it subscribes to the disable-sync dialog and
 * passes the result to SyncCheckAction, whose re-check arrives here as true and is ignored.
 */
package lorriren.ui.screen;

import android.widget.CompoundButton;

import lorriren.util.rx.dialog.RxDialogs;

class SyncCheckListener implements CompoundButton.OnCheckedChangeListener {
    final InitScreen screen;

    SyncCheckListener(InitScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            RxDialogs
                    .disableSync(screen.context)
                    .subscribe(new SyncCheckAction(this));
        }
    }
}
