/*
 * Refreshes the stream activity's title after a rename completes, reaching it through
 * RenameSubscriber's parent callback.
 */
package lorriren.activity;

class RenameCompleteAction implements rx.functions.Action0 {
    private final RenameSubscriber parent;

    RenameCompleteAction(RenameSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void call() {
        parent.parent.activity.refreshTitle();
    }
}
