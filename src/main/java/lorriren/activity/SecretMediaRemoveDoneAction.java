/*
 * Completion action of the remove flow: ends selection on the secret media screen, then hands the
 * confirmed list to the remove subscriber's callback.
 */
package lorriren.activity;

import lorriren.ui.screen.SecretMediaScreen;

class SecretMediaRemoveDoneAction implements rx.functions.Action0 {
    final SecretMediaRemoveProgressSubscriber parent;

    SecretMediaRemoveDoneAction(SecretMediaRemoveProgressSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void call() {
        parent.parent.activity.screen.exitSelection();
        parent.parent.callback.call(parent.list);
    }
}
