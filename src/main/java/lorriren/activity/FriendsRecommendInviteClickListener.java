/*
 * Opens the invite-contact screen from the recommendation activity when the invite button is
 * tapped; the clicked view is not used.
 */
package lorriren.activity;

import android.view.View;

import lorriren.util.AppNavigator;

class FriendsRecommendInviteClickListener implements View.OnClickListener {
    final FriendsRecommendActivity activity;

    FriendsRecommendInviteClickListener(FriendsRecommendActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        AppNavigator.openInviteContact(this.activity);
    }
}
