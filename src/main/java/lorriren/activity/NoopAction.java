/*
 * An Action0 that holds the recycler activity and does nothing when called.
 */
package lorriren.activity;

class NoopAction implements rx.functions.Action0 {

    final RecyclerActivity activity;

    NoopAction(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {

    }
}
