/*
 * Completion step after selected recycler media are deleted: it leaves selection mode first and
 * then reloads the media list.
 */
package lorriren.activity;

class RecyclerDeleteDone implements rx.functions.Action0 {

    final RecyclerDeleteSubscriber owner;

    RecyclerDeleteDone(RecyclerDeleteSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.activity.exitSelectionMode();
        owner.activity.loadMedia();
    }
}
