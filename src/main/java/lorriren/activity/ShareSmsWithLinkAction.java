/*
 * Sends the invite SMS after a successful invite code request, filling the share text with the
 * loaded user name and the response's tinyurl, then dismisses the progress dialog that has been
 * open since the contact was tapped.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.model.ex.api.data.NInviteCodeResponse;
import lorriren.ui.presenter.SharePresenter2;

class ShareSmsWithLinkAction implements rx.functions.Action1 {

    final InviteCodeRequestSubscriber parent;
    final NInviteCodeResponse response;

    ShareSmsWithLinkAction(InviteCodeRequestSubscriber parent, NInviteCodeResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void call(Object o) {
        sendInviteSmsWithLink((String) o);
    }

    public void sendInviteSmsWithLink(String userName) {
        parent.parent.activity.presenter.sendSms(parent.contact.secret,
                String.format(parent.parent.activity.getString(R.string.share_sms), userName, response.data.tinyurl));
        // The dialog is dismissed only after sendSms returns, so it stays up through the whole
        // invite flow.
        parent.dialog.dismiss();
    }
}
