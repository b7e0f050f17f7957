/*
 * Forwards each InviteInfo it receives to the invite presenter's WeChat share.
 * InviteCodeUpdateCallback does the same through shareByQq, and call only delegates to
 * onInviteCodeSet.
 */
package lorriren.activity;

import lorriren.ui.presenter.InviteInfo;
import lorriren.ui.presenter.InvitePresenter;

class InviteCodeSetCallback implements rx.functions.Action1<InviteInfo> {
    private final StreamInviteCodeActivity activity;

    InviteCodeSetCallback(StreamInviteCodeActivity activity) {
        this.activity = activity;
    }

    public void onInviteCodeSet(InviteInfo inviteInfo) {
        activity.presenter.shareByWeChat(inviteInfo);
    }

    @Override
    public void call(InviteInfo inviteInfo) {
        onInviteCodeSet(inviteInfo);
    }
}
