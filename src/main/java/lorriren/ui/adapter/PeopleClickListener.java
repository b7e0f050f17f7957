/*
 * When a user row is tapped, emits the people id of the profile captured at construction on
 * clickSubject. The holder reference is stored but not read here.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.ex.api.data.NUserProfile;

class PeopleClickListener implements View.OnClickListener {
    final MyProfileAdapter$UserViewHolder holder;
    final rx.subjects.PublishSubject clickSubject;
    final NUserProfile profile;

    PeopleClickListener(MyProfileAdapter$UserViewHolder holder, rx.subjects.PublishSubject clickSubject, NUserProfile profile) {
        this.holder = holder;
        this.clickSubject = clickSubject;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        // profile.people must be non-null, otherwise the tap throws a NullPointerException.
        clickSubject.onNext(profile.people.peopleId);
    }
}
