package lorriren.activity;

import lorriren.util.AppNavigator;

class InviteLinkCallback implements c.c.b_2<Void> {
    final StreamInviteActivity activity;

    InviteLinkCallback(StreamInviteActivity activity) {
        this.activity = activity;
    }

    public void onInviteLinkRequested(Void v) {
        // Loads the invite info first if any part is missing; both paths open the invite code
        // screen for this stream.
        if (activity.inviteTitle == null || activity.inviteMessage == null || activity.inviteUrl == null) {
            activity.observeInviteInfo()
                    .b(c.g.n.b()).a(c.a.b.a_2.a()).b(new InviteLinkSubscriber(this));
        } else {
            AppNavigator.openStreamInviteCode(activity, activity.streamId);
        }
    }

    @Override
    public void call(Void avoid) {
        onInviteLinkRequested(avoid);
    }
}
