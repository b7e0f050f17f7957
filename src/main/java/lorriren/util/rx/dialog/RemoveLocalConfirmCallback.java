/*
 * Receives the button presses of the remove-local dialog, with the subscriber and list snapshot
 * from RemoveLocalConfirmAction. Only the positive button ends the stream.
 */
package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.model.data.Media;

import java.util.List;

class RemoveLocalConfirmCallback extends MaterialDialog.ButtonCallback {
    final RemoveLocalConfirmAction owner;
    final List<Media> photos;
    final rx.Subscriber subscriber;

    RemoveLocalConfirmCallback(RemoveLocalConfirmAction owner, rx.Subscriber subscriber, List<Media> photos) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.photos = photos;
    }

    /**
     * b() passes the copied list and then onCompleted(). c() leaves the subscriber without a value.
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        subscriber.onNext(photos);
        subscriber.onCompleted();
    }

    /**
     * Empty, so after cancel the subscriber waits with no value and no completion.
     */
    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
