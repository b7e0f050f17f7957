package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.model.data.MediaKey;

import java.util.List;

class EncryptConfirmCallback extends MaterialDialog.ButtonCallback {
    final EncryptConfirmAction owner;
    final List<MediaKey> photos;
    final rx.Subscriber subscriber;

    EncryptConfirmCallback(EncryptConfirmAction owner, rx.Subscriber subscriber, List<MediaKey> photos) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.photos = photos;
    }

    /**
     * b() passes the copied list to onNext() and then calls onCompleted(). c() sends nothing, so the subscriber
     * gets no value on that path.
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
