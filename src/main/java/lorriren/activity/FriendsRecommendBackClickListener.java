/*
 * Sends a tap on the friend recommendation screen's back control to the activity's onBackPressed,
 * the same path as the system back key.
 */
package lorriren.activity;

import android.view.View;

class FriendsRecommendBackClickListener implements View.OnClickListener {
    final FriendsRecommendActivity activity;

    FriendsRecommendBackClickListener(FriendsRecommendActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
