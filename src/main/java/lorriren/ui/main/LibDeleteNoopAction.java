/*
 * Error action for the delete progress stream. It does nothing, so on failure no code here leaves
 * choice mode or calls the callback.
 */
package lorriren.ui.main;

class LibDeleteNoopAction implements rx.functions.Action0 {
    final LibDeleteSubscriber outer;

    LibDeleteNoopAction(LibDeleteSubscriber target) {
        outer = target;
    }

    @Override
    public void call() {
    }
}
