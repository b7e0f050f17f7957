/*
 * Last step of the secret media upload path. On each result emitted by the presenter's
 * uploadSecretMedia, it leaves selection mode on the secret media screen.
 */
package lorriren.activity;

import lorriren.ui.screen.SecretMediaScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

class SecretMediaActionDoneSubscriber extends LoggingSubscriber<Object> {
    final SecretMediaActionSubscriber parent;

    SecretMediaActionDoneSubscriber(SecretMediaActionSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object result) {
        parent.parent.activity.screen.exitSelection();
    }
}
