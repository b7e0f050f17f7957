package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * b passes null to the subscriber's onNext but never calls onCompleted. c has an empty body, so it reaches the
 * subscriber not at all.
 */
class AddFriendCallback extends MaterialDialog.ButtonCallback {
    final AddFriendAction owner;
    final rx.Subscriber subscriber;

    AddFriendCallback(AddFriendAction addFriendAction, rx.Subscriber subscriber) {
        super();
        this.owner = addFriendAction;
        this.subscriber = subscriber;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this.subscriber.onNext(null);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {

    }
}
