/*
 * Refreshes the stream activity's title once hiding the stream completes, reaching it through
 * parent.parent.
 */
package lorriren.activity;

class SecretEnableAction implements rx.functions.Action0 {
    private final SecretEnableCallback parent;

    SecretEnableAction(SecretEnableCallback parent) {
        this.parent = parent;
    }

    @Override
    public void call() {
        parent.parent.activity.refreshTitle();
    }
}
