/*
 * Error action for the join flow: a failed join starts the whole join flow again by calling
 * joinStream.
 */
package lorriren.ui.main;

class RetryJoinAction implements rx.functions.Action0 {
    final StreamListFragment fragment;

    RetryJoinAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        fragment.joinStream();
    }
}
