package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The dialog is dismissed before any value is passed. b yields true and c yields false, and f_
 * always follows.
 */
class PasswordSetCallback extends MaterialDialog.ButtonCallback {
    final PasswordSetAction owner;
    final c.p subscriber;

    PasswordSetCallback(PasswordSetAction passwordSetAction, c.p subscriber) {
        super();
        this.owner = passwordSetAction;
        this.subscriber = subscriber;
    }

    @Override
    public void b(MaterialDialog dialog) {
        dialog.dismiss();
        this.subscriber.a(Boolean.valueOf(true));
        this.subscriber.f_();
    }

    @Override
    public void c(MaterialDialog dialog) {
        dialog.dismiss();
        this.subscriber.a(Boolean.valueOf(false));
        this.subscriber.f_();
    }
}
