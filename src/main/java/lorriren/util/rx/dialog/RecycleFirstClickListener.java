package lorriren.util.rx.dialog;

import android.view.View;

import lorriren.ui.dialog.TipActionCallback;
import lorriren.ui.dialog.TipDialog;

class RecycleFirstClickListener implements TipActionCallback {
    final RecycleFirstAction owner;
    final TipDialog dialog;
    final c.p subscriber;

    RecycleFirstClickListener(RecycleFirstAction recycleFirstAction, TipDialog tipDialog,
        c.p subscriber) {
        this.owner = recycleFirstAction;
        this.dialog = tipDialog;
        this.subscriber = subscriber;
    }

    @Override
    public void onAction(View view) {
        // Dismissal comes first, so whatever the subscriber triggers runs after the dialog has
        // been told to close.
        this.dialog.dismiss();
        this.subscriber.a(null);
        this.subscriber.f_();
    }
}
