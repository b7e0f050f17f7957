package lorriren.activity;

import android.app.ProgressDialog;

import lorriren.model.data.SecretDigit;
import lorriren.model.ex.api.data.NInviteCodeResponse;
import lorriren.ui.presenter.SharePresenter2;

/**
 * The SMS is sent on both paths: with the returned link on success, and with a fixed link on
 * error.
 */
class InviteCodeRequestSubscriber extends c.p<NInviteCodeResponse> {

    final InviteContactClickAction parent;
    final SecretDigit contact;
    final ProgressDialog dialog;

    InviteCodeRequestSubscriber(InviteContactClickAction parent, SecretDigit contact, ProgressDialog dialog) {
        this.parent = parent;
        this.contact = contact;
        this.dialog = dialog;
    }

    @Override
    public void f_() {
    }

    /**
     * The error is not shown to the user; the fallback message still goes out.
     */
    @Override
    public void a(Throwable e) {
        ((SharePresenter2) parent.activity.presenter).loadUserName()
                .c(new ShareSmsFallbackAction(this));
    }

    @Override
    public void a(NInviteCodeResponse response) {
        ((SharePresenter2) parent.activity.presenter).loadUserName()
                .c(new ShareSmsWithLinkAction(this, response));
    }

}
