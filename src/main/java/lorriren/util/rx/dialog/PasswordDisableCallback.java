package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Each method dismisses the dialog before reaching the subscriber. b passes true and c passes
 * false, and both then call f_.
 */
class PasswordDisableCallback extends MaterialDialog.ButtonCallback {
    final PasswordDisableAction owner;
    final c.p subscriber;

    PasswordDisableCallback(PasswordDisableAction passwordDisableAction, c.p subscriber) {
        super();
        this.owner = passwordDisableAction;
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
