/*
 * Sends an invite for one contact. An empty secret does nothing; otherwise a progress dialog is
 * shown and an api request is made with the secret and label.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;

import lorriren.model.data.SecretDigit;
import lorriren.ui.presenter.ApiTaskPresenter;

class InviteContactSendAction implements rx.functions.Action1 {
    final InviteContactActivity activity;

    InviteContactSendAction(InviteContactActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void call(Object o) {
        inviteContact((SecretDigit) o);
    }

    public void inviteContact(SecretDigit secretDigit) {
        if (!TextUtils.isEmpty(secretDigit.secret)) {
            ProgressDialog progressDialog = new ProgressDialog(this.activity);
            progressDialog.show();
            // Results are observed on the main thread because the response subscriber dismisses
            // the dialog and shows toasts.
            this.activity.presenter.requestApi(secretDigit.secret, secretDigit.label).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new InviteContactResponseSubscriber(this, progressDialog));
        }
    }
}
