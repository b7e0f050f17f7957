/*
 * Deletes the given user profile's stream through the presenter's deleteStream and reloads the
 * profile through ProfileRestoreDone when the request succeeds.
 */
package lorriren.activity;

import lorriren.model.data.User;
import lorriren.ui.presenter.UserPresenter;

class ProfileRestoreAction implements rx.functions.Action1 {

    final ProfileActivity activity;

    ProfileRestoreAction(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        deleteStream((User) o);
    }

    public void deleteStream(User profile) {

        // Because an error callback is supplied, a failed request does not raise RxJava's
        // OnErrorNotImplementedException.
        activity.presenter.deleteStream(profile.id)
                .subscribe(new ProfileRestoreDone(this), new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The profile is not reloaded when the request fails.
                    }
                });

    }
}
