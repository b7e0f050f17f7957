/*
 * Completion step for RecyclerDeleteAllSubscriber that reloads the activity's media once the
 * request finishes.
 */
package lorriren.activity;

class DeleteAllDoneAction implements rx.functions.Action0 {

    final RecyclerDeleteAllSubscriber owner;

    DeleteAllDoneAction(RecyclerDeleteAllSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.activity.loadMedia();
    }
}
