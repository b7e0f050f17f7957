package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.model.data.Media;

import java.util.List;

class RecycleConfirmCallback extends MaterialDialog.ButtonCallback {
    final RecycleConfirmAction owner;
    final List<Media> photos;
    final rx.Subscriber subscriber;

    RecycleConfirmCallback(RecycleConfirmAction owner, rx.Subscriber subscriber, List<Media> photos) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.photos = photos;
    }

    /**
     * b() emits the list copied before the dialog was shown and then calls onCompleted(). c() sends
     * nothing.
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        subscriber.onNext(photos);
        subscriber.onCompleted();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
