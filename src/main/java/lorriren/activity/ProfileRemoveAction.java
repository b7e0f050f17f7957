/*
 * Clears the stream title of the given user profile through the presenter and reloads the profile
 * through ProfileRemoveDone when the request succeeds.
 */
package lorriren.activity;

import lorriren.model.data.User;
import lorriren.ui.presenter.UserPresenter;

class ProfileRemoveAction implements rx.functions.Action1 {

    final ProfileActivity activity;

    ProfileRemoveAction(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        clearStreamTitle((User) o);
    }

    public void clearStreamTitle(User profile) {

        // Because an error callback is supplied, a failed request does not raise RxJava's
        // OnErrorNotImplementedException.
        activity.presenter.clearStreamTitle(profile.id)
                .subscribe(new ProfileRemoveDone(this), new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The title stays as it is when the request fails.
                    }
                });

    }
}
