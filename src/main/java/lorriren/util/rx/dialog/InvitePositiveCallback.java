/*
 * Handles the positive button of the invite dialog by emitting true and then completing the
 * stream, so the subscriber sees exactly one value.
 */
package lorriren.util.rx.dialog;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class InvitePositiveCallback implements MaterialDialog.SingleButtonCallback {
    final InviteAction owner;
    final rx.Subscriber subscriber;

    InvitePositiveCallback(InviteAction inviteAction, rx.Subscriber subscriber) {
        this.owner = inviteAction;
        this.subscriber = subscriber;
    }

    /**
     * dialog and which are not read. This callback always passes true, then calls onCompleted.
     */
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Emitting before completing lets operators such as first() or single() downstream receive
        // their one value.
        this.subscriber.onNext(Boolean.valueOf(true));
        this.subscriber.onCompleted();
    }
}
