/*
 * Click handler for a user row on the profile screen that emits the bound User on the supplied
 * subject, matching what ProfileUserAvatarClickListener sends for the avatar.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.User;
import rx.subjects.Subject;

class ProfileUserClickListener implements View.OnClickListener {
    final ProfileAdapter$UserViewHolder holder;
    final User contact;
    final Subject listener;

    ProfileUserClickListener(ProfileAdapter$UserViewHolder holder,
                             Subject listener, User contact) {
        this.holder = holder;
        this.listener = listener;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        listener.onNext(contact);
    }
}
