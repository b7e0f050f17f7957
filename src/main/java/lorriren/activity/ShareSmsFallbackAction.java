/*
 * Sends the invite SMS after the invite code request fails, filling the share text with the user
 * name and a fixed link in place of a per-invite one, then closes the progress dialog.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.SharePresenter2;

class ShareSmsFallbackAction implements rx.functions.Action1 {

    final InviteCodeRequestSubscriber parent;

    ShareSmsFallbackAction(InviteCodeRequestSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object o) {
        sendInviteSms((String) o);
    }

    public void sendInviteSms(String userName) {
        // The recipient is the contact's secret field, which InviteContactClickAction has already
        // checked is non-empty.
        parent.parent.activity.presenter.sendSms(parent.contact.secret,
                String.format(parent.parent.activity.getString(R.string.share_sms),
                        userName, "https://photoshare.example"));
        parent.dialog.dismiss();
    }
}
