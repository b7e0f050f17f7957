/*
 * Lets the user pick a face target for an album. A PickFaceTargetDialog is created and shown on
 * subscription, and PickFaceResultListener relays its selection stream to the subscriber and
 * closes the dialog. Subscription must happen on a thread that can show a dialog.
 */
package lorriren.action;

import android.app.Activity;

import rx.Observable;
import rx.Subscriber;

import lorriren.ui.dialog.PickFaceTargetDialog;
import lorriren.ui.select.FaceTarget;

final class PickFaceAction implements Observable.OnSubscribe {
    final Activity activity;
    final long albumId;
    PickFaceAction(Activity activity, long albumId) {
        this.activity = activity;
        this.albumId = albumId;
    }
    @Override public void call(Object o) {
        Subscriber<? super FaceTarget> subscriber = (Subscriber) o;
        PickFaceTargetDialog dialog = new PickFaceTargetDialog(activity, albumId);
        dialog.show();
        dialog.getSelectionObservable().subscribe(new PickFaceResultListener(this, subscriber, dialog));
    }
}
