/*
 * Completion action for the delete progress stream built in LibDeleteSubscriber. It leaves choice
 * mode, then passes the original selected list to the delete callback.
 */
package lorriren.ui.main;

class LibDeleteDoneAction implements rx.functions.Action0 {
    final LibDeleteSubscriber outer;

    LibDeleteDoneAction(LibDeleteSubscriber target) {
        outer = target;
    }

    @Override
    public void call() {
        outer.fragment.screen.exitChoiceMode();
        outer.callback.call(outer.list);
    }
}
