/*
 * Handles the negative button of the invite dialog by emitting false and then completing the
 * subscriber's stream.
 */
package lorriren.util.rx.dialog;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class InviteCancelCallback implements MaterialDialog.SingleButtonCallback {
    final InviteAction owner;
    final rx.Subscriber subscriber;

    InviteCancelCallback(InviteAction inviteAction, rx.Subscriber subscriber) {
        this.owner = inviteAction;
        this.subscriber = subscriber;
    }

    /**
     * dialog and which are not read. This callback always passes false, then calls onCompleted.
     */
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // onNext has to come before onCompleted, because the Observable contract allows no values
        // after completion.
        this.subscriber.onNext(Boolean.valueOf(false));
        this.subscriber.onCompleted();
    }
}
