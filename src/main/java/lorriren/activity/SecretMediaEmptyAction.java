/*
 * Action whose call does nothing; the remove flow passes it as the error action.
 */
package lorriren.activity;

class SecretMediaEmptyAction implements rx.functions.Action0 {
    final SecretMediaRemoveProgressSubscriber parent;

    SecretMediaEmptyAction(SecretMediaRemoveProgressSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void call() {
    }
}
