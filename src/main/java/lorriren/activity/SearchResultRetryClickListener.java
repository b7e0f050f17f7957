/*
 * On click, gets the activity's newVoidSubscriber action and calls it with a null argument.
 */
package lorriren.activity;

import android.view.View;

class SearchResultRetryClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultRetryClickListener(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        activity.newVoidSubscriber().call(null);
    }
}
