package lorriren.activity;

class HideInviteCallback implements c.c.b_2<Void> {
    final StreamInviteActivity activity;

    HideInviteCallback(StreamInviteActivity activity) {
        this.activity = activity;
    }

    public void onHideInviteRequested(Void v) {
        // If the title, message or URL is missing, the invite info is loaded first and then shared
        // by QQ.
        if (activity.inviteTitle == null || activity.inviteMessage == null || activity.inviteUrl == null) {
            activity.observeInviteInfo()
                    .b(c.g.n.b()).a(c.a.b.a_2.a()).b(new HideInviteSubscriber(this));
        } else {
            activity.codePresenter.shareByQq(activity.buildInviteInfo());
        }
    }

    @Override
    public void call(Void avoid) {
        onHideInviteRequested(avoid);
    }
}
