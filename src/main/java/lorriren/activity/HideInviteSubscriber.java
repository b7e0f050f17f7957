/*
 * Completes HideInviteCallback's load path. Each InviteInfo that arrives on the main thread is
 * shared through the activity's code presenter via QQ.
 */
package lorriren.activity;

import lorriren.ui.presenter.InviteInfo;
import lorriren.util.rx.dialog.LoggingSubscriber;

class HideInviteSubscriber extends LoggingSubscriber<InviteInfo> {
    private final HideInviteCallback parent;

    HideInviteSubscriber(HideInviteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(InviteInfo inviteInfo) {
        parent.activity.codePresenter.shareByQq(inviteInfo);
    }
}
