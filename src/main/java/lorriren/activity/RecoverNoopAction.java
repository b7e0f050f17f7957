/*
 * Does nothing when called; LibRecoverMediasAction installs it as the error action of the recover
 * request.
 */
package lorriren.activity;

class RecoverNoopAction implements rx.functions.Action0 {
    final LibRecoverMediasAction owner;

    RecoverNoopAction(LibRecoverMediasAction action) {
        owner = action;
    }

    @Override
    public void call() {

    }
}
