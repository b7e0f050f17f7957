/*
 * Subscriber for the encrypt request. It ignores each emitted item and, after the base class's
 * completion handling, reloads the secret media activity's data.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.util.rx.dialog.WeakToastSubscriber;

class SecretMediaDeleteSubscriber extends WeakToastSubscriber<Object> {
    final SecretMediaDeleteTask task;

    SecretMediaDeleteSubscriber(SecretMediaDeleteTask task, Context context) {
        super(context);
        this.task = task;
    }

    @Override
    public void onCompleted() {
        // Super runs first so the base completion handling happens before the reload.
        super.onCompleted();
        task.activity.subscribeData();
    }

    @Override
    public void onNext(Object data) {
    }
}
