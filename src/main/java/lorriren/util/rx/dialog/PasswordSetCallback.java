package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The dialog is dismissed before any value is passed. b yields true and c yields false, and onCompleted
 * always follows.
 */
class PasswordSetCallback extends MaterialDialog.ButtonCallback {
    final PasswordSetAction owner;
    final rx.Subscriber subscriber;

    PasswordSetCallback(PasswordSetAction passwordSetAction, rx.Subscriber subscriber) {
        super();
        this.owner = passwordSetAction;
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
