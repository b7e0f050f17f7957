package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

class CleanConfirmCallback extends MaterialDialog.ButtonCallback {
    final CleanConfirmAction owner;
    final rx.Subscriber subscriber;

    CleanConfirmCallback(CleanConfirmAction owner, rx.Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Void has no instance, so null is the only value passed before onCompleted().
        subscriber.onNext((Object) null);
        subscriber.onCompleted();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
