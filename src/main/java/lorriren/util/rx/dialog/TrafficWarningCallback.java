package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * In both methods the super call runs before the subscriber sees the Boolean. b gives true, c
 * gives false, and onCompleted follows.
 */
class TrafficWarningCallback extends MaterialDialog.ButtonCallback {
    final TrafficWarningAction owner;
    final rx.Subscriber subscriber;

    TrafficWarningCallback(TrafficWarningAction trafficWarningAction, rx.Subscriber subscriber) {
        super();
        this.owner = trafficWarningAction;
        this.subscriber = subscriber;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        this.subscriber.onNext(Boolean.valueOf(true));
        this.subscriber.onCompleted();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        this.subscriber.onNext(Boolean.valueOf(false));
        this.subscriber.onCompleted();
    }
}
