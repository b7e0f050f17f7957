package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.model.data.Media;

import java.util.List;

class DecryptConfirmCallback extends MaterialDialog.ButtonCallback {
    final DecryptConfirmAction owner;
    final List<Media> photos;
    final rx.Subscriber subscriber;

    DecryptConfirmCallback(DecryptConfirmAction owner, rx.Subscriber subscriber, List<Media> photos) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.photos = photos;
    }

    /**
     * b() hands over the copied list and then onCompleted(). c() emits nothing and does not complete the
     * subscriber.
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
