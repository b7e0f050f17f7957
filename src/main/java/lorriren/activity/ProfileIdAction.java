/*
 * Opens the stream for an emitted user id through MyProfileActivity's presenter; each emission
 * must be a Long and is passed as received.
 */
package lorriren.activity;

import lorriren.ui.presenter.UserPresenter;

class ProfileIdAction implements rx.functions.Action1 {
    final MyProfileActivity activity;

    ProfileIdAction(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onProfileIdSelected((Long)o);
    }

    public void onProfileIdSelected(Long uid) {
        this.activity.presenter.openStream(uid);
    }
}
