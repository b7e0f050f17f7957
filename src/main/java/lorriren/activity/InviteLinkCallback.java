/*
 * Opens the invite-code screen for the activity's streamId. If any cached invite field is null, it
 * first loads invite info on an io thread, and InviteLinkSubscriber opens the screen once a value
 * arrives on the main thread. The loaded info itself is not used for navigation.
 */
package lorriren.activity;

import lorriren.util.AppNavigator;

class InviteLinkCallback implements rx.functions.Action1<Void> {
    final StreamInviteActivity activity;

    InviteLinkCallback(StreamInviteActivity activity) {
        this.activity = activity;
    }

    public void onInviteLinkRequested(Void v) {
        if (activity.inviteTitle == null || activity.inviteMessage == null || activity.inviteUrl == null) {
            activity.observeInviteInfo()
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new InviteLinkSubscriber(this));
        } else {
            AppNavigator.openStreamInviteCode(activity, activity.streamId);
        }
    }

    @Override
    public void call(Void avoid) {
        onInviteLinkRequested(avoid);
    }
}
