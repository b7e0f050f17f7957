/*
 * Handles a tap on a contact in the invite list: if the contact's secret field is non-empty, it
 * shows a progress dialog, requests an invite code off the main thread, and passes the contact and
 * dialog to InviteCodeRequestSubscriber.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;

import lorriren.model.data.SecretDigit;
import lorriren.ui.presenter.SharePresenter2;

class InviteContactClickAction implements rx.functions.Action1 {

    final StreamInviteContactActivity activity;

    InviteContactClickAction(StreamInviteContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleContactClick((SecretDigit) o);
    }

    public void handleContactClick(SecretDigit contact) {
        // TextUtils.isEmpty covers both null and empty values, so either one makes the tap do
        // nothing.
        if (!TextUtils.isEmpty(contact.secret)) {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.show();
            activity.presenter
                    .requestInviteCode()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new InviteCodeRequestSubscriber(this, contact, dialog));
        }
    }

}
