package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Both onPositive and onNeutral end the same way: null goes to the subscriber's onNext, then
 * onCompleted is called. Only onPositive calls super.onPositive first.
 */
class PeopleConfirmCallback extends MaterialDialog.ButtonCallback {
    final ShowMessageAction owner;
    final rx.Subscriber subscriber;

    PeopleConfirmCallback(ShowMessageAction owner, rx.Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        this.subscriber.onNext(null);
        this.subscriber.onCompleted();
    }

    @Override
    public void onNeutral(MaterialDialog dialog) {
        this.subscriber.onNext(null);
        this.subscriber.onCompleted();
    }
}
