/*
 * Leaves search when done is tapped by clearing the search box's focus; the cancel button makes
 * the same call.
 */
package lorriren.activity;

import android.view.View;

class FriendsSearchDoneClickListener implements View.OnClickListener {
    final FriendsActivity activity;

    FriendsSearchDoneClickListener(FriendsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.searchEditText.clearFocus();
    }
}
