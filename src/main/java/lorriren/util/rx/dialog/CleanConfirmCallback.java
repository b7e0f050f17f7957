package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

class CleanConfirmCallback extends MaterialDialog.ButtonCallback {
    final CleanConfirmAction owner;
    final c.p subscriber;

    CleanConfirmCallback(CleanConfirmAction owner, c.p subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void b(MaterialDialog dialog) {
        // Void has no instance, so null is the only value passed before f_().
        subscriber.a((Object) null);
        subscriber.f_();
    }

    @Override
    public void c(MaterialDialog dialog) {
    }
}
