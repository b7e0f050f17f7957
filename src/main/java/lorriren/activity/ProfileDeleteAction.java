/*
 * Takes an emitted Long id and hands it straight to the profile presenter's openAlbum.
 */
package lorriren.activity;

import lorriren.ui.presenter.UserPresenter;

class ProfileDeleteAction implements rx.functions.Action1 {

    final ProfileActivity activity;

    ProfileDeleteAction(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        openAlbum((Long) o);
    }

    public void openAlbum(Long id) {
        activity.presenter.openAlbum(id);
    }
}
