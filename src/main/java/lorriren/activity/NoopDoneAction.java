/*
 * Error step for RecyclerDeleteSubscriber that, unlike RecyclerDeleteDone, neither exits selection
 * mode nor reloads.
 */
package lorriren.activity;

class NoopDoneAction implements rx.functions.Action0 {

    final RecyclerDeleteSubscriber owner;

    NoopDoneAction(RecyclerDeleteSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void call() {

    }
}
