package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Only b reaches the subscriber, passing true and then calling f_. Since c has an empty body, that
 * path passes nothing and never calls f_.
 */
class PeopleConfirmPositiveCallback extends MaterialDialog.ButtonCallback {
    final PeopleConfirmAction owner;
    final c.p subscriber;

    PeopleConfirmPositiveCallback(
        PeopleConfirmAction peopleConfirmAction, c.p subscriber) {
        super();
        this.owner = peopleConfirmAction;
        this.subscriber = subscriber;
    }

    @Override
    public void b(MaterialDialog dialog) {
        this.subscriber.a(Boolean.valueOf(true));
        this.subscriber.f_();
    }

    @Override
    public void c(MaterialDialog dialog) {
    }
}
