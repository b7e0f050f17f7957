/*
 * Completion callback given to the removal ProgressSubscriber; completion triggers nothing else.
 */
package lorriren.activity;

class NoOpCompleteAction implements rx.functions.Action0 {
    final RemoveMediasAction parent;
    NoOpCompleteAction(RemoveMediasAction parent) {
        this.parent = parent;
    }

    @Override
    public void call() {

    }
}
