/*
 * Forwards each InviteInfo it receives to the invite presenter's QQ share. InviteCodeSetCallback
 * does the same through shareByWeChat, and call only delegates to onInviteCodeUpdated.
 */
package lorriren.activity;

import lorriren.ui.presenter.InviteInfo;
import lorriren.ui.presenter.InvitePresenter;

class InviteCodeUpdateCallback implements rx.functions.Action1<InviteInfo> {
    private final StreamInviteCodeActivity activity;

    InviteCodeUpdateCallback(StreamInviteCodeActivity activity) {
        this.activity = activity;
    }

    public void onInviteCodeUpdated(InviteInfo inviteInfo) {
        activity.presenter.shareByQq(inviteInfo);
    }

    @Override
    public void call(InviteInfo inviteInfo) {
        onInviteCodeUpdated(inviteInfo);
    }
}
