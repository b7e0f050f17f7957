/*
 * On click, opens the search suggestion screen with an empty query rather than the current one,
 * and leaves this activity open.
 */
package lorriren.activity;

import android.view.View;

class SearchResultEmptyToastClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultEmptyToastClickListener(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        lorriren.util.AppNavigator.openSearchSuggestion(view.getContext(), "");
    }
}
