/*
 * Advances a shared progress dialog by one step and rewrites its message from a format resource,
 * using the new index and the total. It emits no item, only completion.
 */
package lorriren.action;

import android.app.ProgressDialog;
import android.content.Context;

import rx.Observable;
import rx.Subscriber;

final class ProgressUpdateAction implements Observable.OnSubscribe {
    final ProgressDialog dialog;
    final Context context;
    final int messageRes;
    final int total;
    ProgressUpdateAction(ProgressDialog dialog, Context context, int messageRes, int total) {
        this.dialog = dialog;
        this.context = context;
        this.messageRes = messageRes;
        this.total = total;
    }
    @Override public void call(Object o) {
        Subscriber<? super Object> subscriber = (Subscriber) o;
        // Example: with progress 4 and total 10, the bar is set to 5 and the message is formatted
        // with 5 and 10.
        int index = dialog.getProgress() + 1;
        dialog.setProgress(index);
        dialog.setMessage(context.getString(messageRes, new Object[]{Integer.valueOf(index), Integer.valueOf(total)}));
        subscriber.onCompleted();
    }
}
