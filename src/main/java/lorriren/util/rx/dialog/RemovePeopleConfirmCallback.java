/*
 * Receives the buttons of the remove-from-person dialog, with the subscriber and list snapshot
 * from RemovePeopleConfirmAction. Only remove ends the stream.
 */
package lorriren.util.rx.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

import lorriren.model.data.Media;

import java.util.List;

class RemovePeopleConfirmCallback extends MaterialDialog.ButtonCallback {
    final RemovePeopleConfirmAction owner;
    final List<Media> media;
    final rx.Subscriber subscriber;

    RemovePeopleConfirmCallback(RemovePeopleConfirmAction owner, rx.Subscriber subscriber, List<Media> media) {
        this.owner = owner;
        this.subscriber = subscriber;
        this.media = media;
    }

    /**
     * b() emits the copied list and then onCompleted(). c() emits nothing.
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        subscriber.onNext(media);
        subscriber.onCompleted();
    }

    /**
     * Left empty, so cancel leaves the subscriber without a value or completion.
     */
    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
