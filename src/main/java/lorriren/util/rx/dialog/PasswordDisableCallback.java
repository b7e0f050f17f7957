package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Each method dismisses the dialog before reaching the subscriber. b passes true and c passes
 * false, and both then call onCompleted.
 */
class PasswordDisableCallback extends MaterialDialog.ButtonCallback {
    final PasswordDisableAction owner;
    final rx.Subscriber subscriber;

    PasswordDisableCallback(PasswordDisableAction passwordDisableAction, rx.Subscriber subscriber) {
        super();
        this.owner = passwordDisableAction;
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
