/*
 * Empties the recommendation screen's search input when the clear button is tapped, by setting its
 * text to an empty string.
 */
package lorriren.activity;

import android.view.View;

class FriendsRecommendClearClickListener implements View.OnClickListener {
    final FriendsRecommendActivity activity;

    FriendsRecommendClearClickListener(FriendsRecommendActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.searchInput.setText("");
    }
}
