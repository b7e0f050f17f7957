/*
 * Each InviteInfo that arrives triggers navigation to the invite-code screen for the activity's
 * streamId. The info's contents are not read.
 */
package lorriren.activity;

import lorriren.ui.presenter.InviteInfo;
import lorriren.util.AppNavigator;
import lorriren.util.rx.dialog.LoggingSubscriber;

class InviteLinkSubscriber extends LoggingSubscriber<InviteInfo> {
    private final InviteLinkCallback parent;

    InviteLinkSubscriber(InviteLinkCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(InviteInfo inviteInfo) {
        AppNavigator.openStreamInviteCode(parent.activity, parent.activity.streamId);
    }
}
