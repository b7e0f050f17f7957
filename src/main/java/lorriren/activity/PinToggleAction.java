/*
 * Refreshes the stream activity's title once the pin change completes, reaching the activity
 * through PinToggleCallback.
 */
package lorriren.activity;

class PinToggleAction implements rx.functions.Action0 {
    private final PinToggleCallback parent;

    PinToggleAction(PinToggleCallback parent) {
        this.parent = parent;
    }

    @Override
    public void call() {
        parent.activity.refreshTitle();
    }
}
