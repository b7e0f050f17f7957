package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Only b reaches the subscriber, passing true and then calling onCompleted. Since c has an empty body, that
 * path passes nothing and never calls onCompleted.
 */
class PeopleConfirmPositiveCallback extends MaterialDialog.ButtonCallback {
    final PeopleConfirmAction owner;
    final rx.Subscriber subscriber;

    PeopleConfirmPositiveCallback(
        PeopleConfirmAction peopleConfirmAction, rx.Subscriber subscriber) {
        super();
        this.owner = peopleConfirmAction;
        this.subscriber = subscriber;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this.subscriber.onNext(Boolean.valueOf(true));
        this.subscriber.onCompleted();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
