/*
 * On click, opens the search suggestion screen prefilled with the current query; unlike
 * SearchResultCloseClickListener, it keeps this activity open.
 */
package lorriren.activity;

import android.view.View;

class SearchResultHintClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultHintClickListener(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        lorriren.util.AppNavigator.openSearchSuggestion(view.getContext(), activity.searchQuery);
    }
}
