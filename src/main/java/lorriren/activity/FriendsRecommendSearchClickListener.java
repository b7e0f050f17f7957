/*
 * Starts a mobile search with the search input's current text when the search button is tapped.
 */
package lorriren.activity;

import android.view.View;

class FriendsRecommendSearchClickListener implements View.OnClickListener {
    final FriendsRecommendActivity activity;

    FriendsRecommendSearchClickListener(FriendsRecommendActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.searchMobile(this.activity.getText(this.activity.searchInput));
    }
}
