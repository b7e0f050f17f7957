package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Both methods dismiss the dialog first, then pass their Boolean (true from b, false from c) and
 * call onCompleted.
 */
class CloseDirSyncCallback extends MaterialDialog.ButtonCallback {
    final CloseDirSyncAction owner;
    final rx.Subscriber subscriber;

    CloseDirSyncCallback(CloseDirSyncAction closeDirSyncAction, rx.Subscriber subscriber) {
        super();
        this.owner = closeDirSyncAction;
        this.subscriber = subscriber;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
        this.subscriber.onNext(Boolean.valueOf(true));
        this.subscriber.onCompleted();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
        this.subscriber.onNext(Boolean.valueOf(false));
        this.subscriber.onCompleted();
    }
}
