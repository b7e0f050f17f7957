/*
 * Error step for RecyclerDeleteAllSubscriber whose call does nothing, so the shown media stay as
 * they are.
 */
package lorriren.activity;

class DeleteAllNoopAction implements rx.functions.Action0 {

    final RecyclerDeleteAllSubscriber owner;

    DeleteAllNoopAction(RecyclerDeleteAllSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void call() {

    }
}
