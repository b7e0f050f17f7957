/*
 * Click handler for a user's avatar on the profile screen that emits the User object itself on the
 * supplied subject, the same payload ProfileUserClickListener sends for the row.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.User;
import rx.subjects.Subject;

class ProfileUserAvatarClickListener implements View.OnClickListener {
    final ProfileAdapter$UserViewHolder holder;
    final User contact;
    final Subject listener;

    ProfileUserAvatarClickListener(ProfileAdapter$UserViewHolder holder,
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
