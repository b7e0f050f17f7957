package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Each method runs its super first, then passes the Boolean and calls f_. c gives false and b
 * gives true.
 */
class SecretStreamCallback extends MaterialDialog.ButtonCallback {
    final SecretStreamAction owner;
    final c.p subscriber;

    SecretStreamCallback(SecretStreamAction secretStreamAction, c.p subscriber) {
        super();
        this.owner = secretStreamAction;
        this.subscriber = subscriber;
    }

    @Override
    public void c(MaterialDialog dialog) {
        super.c(dialog);
        this.subscriber.a(Boolean.valueOf(false));
        this.subscriber.f_();
    }

    @Override
    public void b(MaterialDialog dialog) {
        super.b(dialog);
        this.subscriber.a(Boolean.valueOf(true));
        this.subscriber.f_();
    }
}
