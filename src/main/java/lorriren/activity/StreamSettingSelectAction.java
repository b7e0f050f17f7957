/*
 * Passes the user selected on the settings screen to the presenter's openUser; the cast in call
 * expects the source to emit User objects.
 */
package lorriren.activity;

import lorriren.model.data.User;
import lorriren.ui.presenter.StreamPresenter3;

class StreamSettingSelectAction implements rx.functions.Action1 {
    final StreamSettingActivity activity;

    StreamSettingSelectAction(StreamSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        selectSetting((User) o);
    }

    public void selectSetting(User user) {
        activity.presenter.openUser(user);
    }

}
