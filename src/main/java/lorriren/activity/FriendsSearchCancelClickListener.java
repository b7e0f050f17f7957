/*
 * Leaves search when cancel is tapped by clearing the search box's focus; the done button makes
 * the same call.
 */
package lorriren.activity;

import android.view.View;

class FriendsSearchCancelClickListener implements View.OnClickListener {
    final FriendsActivity activity;

    FriendsSearchCancelClickListener(FriendsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.searchEditText.clearFocus();
    }
}
