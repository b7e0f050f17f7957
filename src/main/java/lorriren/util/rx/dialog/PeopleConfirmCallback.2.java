package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Both b and d end the same way: null goes to the subscriber's onNext, then onCompleted is called. Only b calls
 * super.b first.
 */
class PeopleConfirmCallback extends MaterialDialog.ButtonCallback {
    final ShowMessageAction owner;
    final rx.Subscriber subscriber;

    PeopleConfirmCallback(
        ShowMessageAction showMessageAction, rx.Subscriber subscriber) {
        super();
        this.owner = showMessageAction;
        this.subscriber = subscriber;
    }

    @Override
    public void b(MaterialDialog dialog) {
        super.b(dialog);
        this.subscriber.onNext(null);
        this.subscriber.onCompleted();
    }

    @Override
    public void d(MaterialDialog dialog) {
        this.subscriber.onNext(null);
        this.subscriber.onCompleted();
    }
}
