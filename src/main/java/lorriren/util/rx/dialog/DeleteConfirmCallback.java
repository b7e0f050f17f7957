/*
 * Receives the button presses from the delete dialog. DeleteConfirmAction supplies the subscriber
 * and the copied list, and only the positive button ends the stream.
 */
package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.model.data.Media;

import java.util.List;

class DeleteConfirmCallback extends MaterialDialog.ButtonCallback {
    final DeleteConfirmAction owner;
    final List<Media> photos;
    final rx.Subscriber subscriber;

    DeleteConfirmCallback(DeleteConfirmAction owner, rx.Subscriber subscriber, List<Media> photos) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.photos = photos;
    }

    /**
     * b() emits the copied list and then onCompleted(). c() sends nothing on the other button.
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        subscriber.onNext(photos);
        subscriber.onCompleted();
    }

    /**
     * Left empty, so a subscriber waiting on this dialog gets no onCompleted() after cancel.
     */
    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
