/*
 * Handles a member selected on the settings screen: calls the presenter's deleteStream with the
 * user's id and passes the emitted id, on the main thread, to StreamMemberCountSubscriber, which
 * removes that member.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.User;
import lorriren.ui.presenter.StreamPresenter3;

class StreamMemberSelectAction implements rx.functions.Action1 {
    final StreamSettingActivity activity;
    /**
     * Context handed to the base class of StreamMemberCountSubscriber.
     */
    final Context context;

    StreamMemberSelectAction(StreamSettingActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        loadMemberCount((User) o);
    }

    public void loadMemberCount(User user) {
        activity.presenter
                .deleteStream(user.id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new StreamMemberCountSubscriber(this, context));
    }

}
