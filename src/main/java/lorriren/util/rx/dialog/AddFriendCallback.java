package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * b passes null to the subscriber's a but never calls f_. c has an empty body, so it reaches the
 * subscriber not at all.
 */
class AddFriendCallback extends MaterialDialog.ButtonCallback {
    final AddFriendAction owner;
    final c.p subscriber;

    AddFriendCallback(AddFriendAction addFriendAction, c.p subscriber) {
        super();
        this.owner = addFriendAction;
        this.subscriber = subscriber;
    }

    @Override
    public void b(MaterialDialog dialog) {
        this.subscriber.a(null);
    }

    @Override
    public void c(MaterialDialog dialog) {

    }
}
