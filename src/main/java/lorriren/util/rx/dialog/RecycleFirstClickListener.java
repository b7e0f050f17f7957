/*
 * Responds to a TipDialog action by dismissing that dialog, then emitting null and completing the
 * subscriber's stream.
 */
package lorriren.util.rx.dialog;

import android.view.View;

import lorriren.ui.dialog.TipActionCallback;
import lorriren.ui.dialog.TipDialog;

class RecycleFirstClickListener implements TipActionCallback {
    final RecycleFirstAction owner;
    final TipDialog dialog;
    final rx.Subscriber subscriber;

    RecycleFirstClickListener(RecycleFirstAction recycleFirstAction, TipDialog tipDialog,
        rx.Subscriber subscriber) {
        this.owner = recycleFirstAction;
        this.dialog = tipDialog;
        this.subscriber = subscriber;
    }

    @Override
    public void onAction(View view) {
        // Dismissal comes first, so the dialog is already closing when subscriber code runs, even
        // if that code throws.
        this.dialog.dismiss();
        this.subscriber.onNext(null);
        this.subscriber.onCompleted();
    }
}
