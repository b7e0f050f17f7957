/*
 * Click handler that emits the people id of its NUserProfile on the Subject passed in, so
 * subscribers receive a bare id rather than the profile.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.ex.api.data.NUserProfile;
import rx.subjects.Subject;

class ProfilePeopleClickListener implements View.OnClickListener {
    final ProfileAdapter$UserViewHolder holder;
    final NUserProfile profile;
    final Subject listener;

    ProfilePeopleClickListener(ProfileAdapter$UserViewHolder holder,
                               Subject listener, NUserProfile profile) {
        this.holder = holder;
        this.listener = listener;
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        listener.onNext(profile.people.peopleId);
    }
}
