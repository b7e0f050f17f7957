package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

class LogoutConfirmCallback extends MaterialDialog.ButtonCallback {
    final LogoutConfirmAction owner;
    final c.p subscriber;

    LogoutConfirmCallback(LogoutConfirmAction owner, c.p subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void b(MaterialDialog dialog) {
        subscriber.a(true);
        subscriber.f_();
    }

    /**
     * Unlike the other confirm callbacks here, c() emits false and completes instead of staying
     * silent.
     */
    @Override
    public void c(MaterialDialog dialog) {
        subscriber.a(false);
        subscriber.f_();
    }
}
