/*
 * Behaves like SearchResultHintClickListener for another view: it opens suggestions with the
 * current query without finishing the activity.
 */
package lorriren.activity;

import android.view.View;

class SearchResultMessageClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultMessageClickListener(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        lorriren.util.AppNavigator.openSearchSuggestion(view.getContext(), activity.searchQuery);
    }
}
