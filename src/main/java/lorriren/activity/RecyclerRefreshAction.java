/*
 * Leaves selection mode before reloading, so the reloaded media are not shown with an old
 * selection.
 */
package lorriren.activity;

class RecyclerRefreshAction implements rx.functions.Action0 {

    final RecyclerActivity activity;

    RecyclerRefreshAction(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.exitSelectionMode();
        activity.loadMedia();
    }
}
