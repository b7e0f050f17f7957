/*
 * Rx callback for the disable-sync dialog: when the emitted value is false it turns the InitScreen
 * sync checkbox back on, and a true value leaves it off.
 */
package lorriren.ui.screen;

class SyncCheckAction implements rx.functions.Action1<Boolean> {
    final SyncCheckListener listener;

    SyncCheckAction(SyncCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Boolean isChecked) {
        onSyncChecked(isChecked);
    }

    public void onSyncChecked(Boolean isChecked) {
        if (!isChecked) {
            listener.screen.syncCheck.setChecked(true);
        }
    }
}
