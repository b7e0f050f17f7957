/*
 * Handles the buttons of the remove-from-entity dialog. RemoveEntityConfirmAction supplies the
 * subscriber and its list snapshot, and only remove ends the stream.
 */
package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.model.data.Media;

import java.util.List;

class RemoveEntityConfirmCallback extends MaterialDialog.ButtonCallback {
    final RemoveEntityConfirmAction owner;
    final List<Media> media;
    final rx.Subscriber subscriber;

    RemoveEntityConfirmCallback(RemoveEntityConfirmAction owner, rx.Subscriber subscriber, List<Media> media) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.media = media;
    }

    /**
     * b() passes the copied list to onNext() and then calls onCompleted(). c() is empty.
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        subscriber.onNext(media);
        subscriber.onCompleted();
    }

    /**
     * Nothing is sent on cancel, so the stream stays open on that path.
     */
    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
