/*
 * Receives the outcome of a stream join. The emitted stream id opens that stream through the
 * owning StreamJoinAction, and an error is shown as a message dialog carrying the exception text.
 */
package lorriren.util.schema.action;

import android.content.Context;

import rx.Subscriber;

import lorriren.util.rx.dialog.RxDialogs;

class JoinStreamSubscriber extends Subscriber<Long> {
    final StreamJoinAction action;
    final Context context;

    JoinStreamSubscriber(StreamJoinAction action, Context context) {
        this.action = action;
        this.context = context;
    }

    @Override
    public void onNext(Long streamId) {
        this.action.openStream(this.context, streamId.longValue());
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Whatever the dialog emits is discarded by VoidConsumer.
        RxDialogs.showMessage(this.context, e.toString()).subscribe(new VoidConsumer(this));
    }
}
