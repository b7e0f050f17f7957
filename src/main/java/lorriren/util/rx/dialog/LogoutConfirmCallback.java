/*
 * Answers the logout dialog built by LogoutConfirmAction. Unlike the media confirmations, both
 * buttons end the stream here, so a subscriber can act on whichever Boolean arrives.
 */
package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

class LogoutConfirmCallback extends MaterialDialog.ButtonCallback {
    final LogoutConfirmAction owner;
    final rx.Subscriber subscriber;

    LogoutConfirmCallback(LogoutConfirmAction owner, rx.Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        subscriber.onNext(false);
        subscriber.onCompleted();
    }
}
