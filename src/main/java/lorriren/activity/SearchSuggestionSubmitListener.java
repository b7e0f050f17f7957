/*
 * Click listener that submits the text currently in the search input, read through getSearchText
 * at the moment of the click.
 */
package lorriren.activity;

import android.view.View;

class SearchSuggestionSubmitListener implements View.OnClickListener {
    final SearchSuggestionActivity activity;

    SearchSuggestionSubmitListener(SearchSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitSearch(activity.getSearchText());
    }
}
