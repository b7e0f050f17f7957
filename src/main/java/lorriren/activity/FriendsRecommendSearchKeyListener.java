/*
 * Runs the same mobile search as the search button when Enter is pressed in the search input.
 */
package lorriren.activity;

import android.view.KeyEvent;
import android.view.View;

class FriendsRecommendSearchKeyListener implements View.OnKeyListener {
    final FriendsRecommendActivity activity;

    FriendsRecommendSearchKeyListener(FriendsRecommendActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key-down event (keyCode 66, action 0) is consumed; key-up and all other
        // keys return false, so default handling continues.
        if (66 != keyCode || event.getAction() != 0) {
            return false;
        }
        this.activity.searchMobile(this.activity.getText(this.activity.searchInput));
        return true;
    }
}
