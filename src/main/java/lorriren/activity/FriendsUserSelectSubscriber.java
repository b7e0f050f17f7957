/*
 * Opens the profile screen for a user delivered through an Rx stream, passing only the user's id
 * to the navigator.
 */
package lorriren.activity;

import lorriren.model.data.User;
import lorriren.util.AppNavigator;

class FriendsUserSelectSubscriber implements rx.functions.Action1 {
    final FriendsActivity activity;

    FriendsUserSelectSubscriber(FriendsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void call(Object o) {
        openUserProfile((User) o);
    }

    public void openUserProfile(User user) {
        AppNavigator.openProfile(this.activity, user.id);
    }
}
