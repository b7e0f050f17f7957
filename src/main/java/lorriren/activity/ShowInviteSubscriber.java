/*
 * Completes ShowInviteCallback's load path. Each InviteInfo that arrives on the main thread is
 * shared through the activity's code presenter via WeChat.
 */
package lorriren.activity;

import lorriren.ui.presenter.InviteInfo;
import lorriren.util.rx.dialog.LoggingSubscriber;

class ShowInviteSubscriber extends LoggingSubscriber<InviteInfo> {
    private final ShowInviteCallback parent;

    ShowInviteSubscriber(ShowInviteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(InviteInfo inviteInfo) {
        parent.activity.codePresenter.shareByWeChat(inviteInfo);
    }
}
