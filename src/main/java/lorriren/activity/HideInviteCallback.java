/*
 * Shares the invite through the code presenter's QQ path. If any of the activity's three cached
 * invite fields is null, it first loads invite info on an io thread, and HideInviteSubscriber
 * shares it on the main thread. Otherwise it builds the info from the cached fields.
 */
package lorriren.activity;

class HideInviteCallback implements rx.functions.Action1<Void> {
    final StreamInviteActivity activity;

    HideInviteCallback(StreamInviteActivity activity) {
        this.activity = activity;
    }

    public void onHideInviteRequested(Void v) {
        if (activity.inviteTitle == null || activity.inviteMessage == null || activity.inviteUrl == null) {
            activity.observeInviteInfo()
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new HideInviteSubscriber(this));
        } else {
            activity.codePresenter.shareByQq(activity.buildInviteInfo());
        }
    }

    @Override
    public void call(Void avoid) {
        onHideInviteRequested(avoid);
    }
}
