/*
 * Shares the invite through the code presenter's WeChat path. If any of the activity's three
 * cached invite fields is null, it first loads invite info on an io thread, and
 * ShowInviteSubscriber shares it on the main thread. Otherwise it builds the info from the cached
 * fields.
 */
package lorriren.activity;

class ShowInviteCallback implements rx.functions.Action1<Void> {
    final StreamInviteActivity activity;

    ShowInviteCallback(StreamInviteActivity activity) {
        this.activity = activity;
    }

    public void onShowInviteRequested(Void v) {
        if (activity.inviteTitle == null || activity.inviteMessage == null || activity.inviteUrl == null) {
            activity.observeInviteInfo()
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ShowInviteSubscriber(this));
        } else {
            activity.codePresenter.shareByWeChat(activity.buildInviteInfo());
        }
    }

    @Override
    public void call(Void avoid) {
        onShowInviteRequested(avoid);
    }
}
