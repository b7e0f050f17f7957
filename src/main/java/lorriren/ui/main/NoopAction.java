/*
 * Empty completion action for the join flow; feedback comes from the success message.
 */
package lorriren.ui.main;

class NoopAction implements rx.functions.Action0 {
    final StreamListFragment fragment;

    NoopAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {

    }
}
