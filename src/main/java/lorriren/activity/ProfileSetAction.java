/*
 * Takes an emitted Long id and hands it straight to the profile presenter's openStream.
 */
package lorriren.activity;

import lorriren.ui.presenter.UserPresenter;

class ProfileSetAction implements rx.functions.Action1 {

    final ProfileActivity activity;

    ProfileSetAction(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        openStream((Long) o);
    }

    public void openStream(Long id) {
        activity.presenter.openStream(id);
    }
}
