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
    public void f_() {
        // Base completion handling runs first, then the activity reloads; per-item results below
        // are ignored.
        super.f_();
        task.activity.subscribeData();
    }

    @Override
    public void a(Object data) {
    }
}
