/*
 * Sends a view click to the activity's onBackPressed, so it behaves like the back key.
 */
package lorriren.activity;

import android.view.View;

class SearchResultBackClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultBackClickListener(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
