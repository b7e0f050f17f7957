package lorriren.activity;

class ShowInviteCallback implements c.c.b_2<Void> {
    final StreamInviteActivity activity;

    ShowInviteCallback(StreamInviteActivity activity) {
        this.activity = activity;
    }

    public void onShowInviteRequested(Void v) {
        // If the title, message or URL is missing, the invite info is loaded first and then shared
        // by WeChat.
        if (activity.inviteTitle == null || activity.inviteMessage == null || activity.inviteUrl == null) {
            activity.observeInviteInfo()
                    .b(c.g.n.b()).a(c.a.b.a_2.a()).b(new ShowInviteSubscriber(this));
        } else {
            activity.codePresenter.shareByWeChat(activity.buildInviteInfo());
        }
    }

    @Override
    public void call(Void avoid) {
        onShowInviteRequested(avoid);
    }
}
