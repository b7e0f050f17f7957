/*
 * On click, opens the search suggestion screen prefilled with the current query, then finishes
 * this results activity.
 */
package lorriren.activity;

import android.view.View;

class SearchResultCloseClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultCloseClickListener(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        lorriren.util.AppNavigator.openSearchSuggestion(view.getContext(), activity.searchQuery);
        activity.finish();
    }
}
