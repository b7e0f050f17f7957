/*
 * Refreshes the stream activity's title once making the stream visible again completes, reaching
 * it through SecretToggleCallback.
 */
package lorriren.activity;

class SecretToggleAction implements rx.functions.Action0 {
    private final SecretToggleCallback parent;

    SecretToggleAction(SecretToggleCallback parent) {
        this.parent = parent;
    }

    @Override
    public void call() {
        parent.activity.refreshTitle();
    }
}
