/*
 * Receives the invite code request started by InviteContactClickAction and in both outcomes loads
 * the user name before sending an SMS: a successful response leads to ShareSmsWithLinkAction, an
 * error to ShareSmsFallbackAction.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import lorriren.model.data.SecretDigit;
import lorriren.model.ex.api.data.NInviteCodeResponse;
import lorriren.ui.presenter.SharePresenter2;

class InviteCodeRequestSubscriber extends rx.Subscriber<NInviteCodeResponse> {

    final InviteContactClickAction parent;
    final SecretDigit contact;
    final ProgressDialog dialog;

    InviteCodeRequestSubscriber(InviteContactClickAction parent, SecretDigit contact, ProgressDialog dialog) {
        this.parent = parent;
        this.contact = contact;
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // On error the SMS is still sent, with a fixed link in place of the link from the
        // response.
        parent.activity.presenter.loadUserName()
                .subscribe(new ShareSmsFallbackAction(this));
    }

    @Override
    public void onNext(NInviteCodeResponse response) {
        parent.activity.presenter.loadUserName()
                .subscribe(new ShareSmsWithLinkAction(this, response));
    }

}
