package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Each method runs its super first, then passes the Boolean and calls onCompleted. c gives false and b
 * gives true.
 */
class SecretStreamCallback extends MaterialDialog.ButtonCallback {
    final SecretStreamAction owner;
    final rx.Subscriber subscriber;

    SecretStreamCallback(SecretStreamAction secretStreamAction, rx.Subscriber subscriber) {
        super();
        this.owner = secretStreamAction;
        this.subscriber = subscriber;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        this.subscriber.onNext(Boolean.valueOf(false));
        this.subscriber.onCompleted();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        this.subscriber.onNext(Boolean.valueOf(true));
        this.subscriber.onCompleted();
    }
}
