package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * In both methods the super call runs before the subscriber sees the Boolean. b gives true, c
 * gives false, and f_ follows.
 */
class TrafficWarningCallback extends MaterialDialog.ButtonCallback {
    final TrafficWarningAction owner;
    final c.p subscriber;

    TrafficWarningCallback(TrafficWarningAction trafficWarningAction, c.p subscriber) {
        super();
        this.owner = trafficWarningAction;
        this.subscriber = subscriber;
    }

    @Override
    public void b(MaterialDialog dialog) {
        super.b(dialog);
        this.subscriber.a(Boolean.valueOf(true));
        this.subscriber.f_();
    }

    @Override
    public void c(MaterialDialog dialog) {
        super.c(dialog);
        this.subscriber.a(Boolean.valueOf(false));
        this.subscriber.f_();
    }
}
