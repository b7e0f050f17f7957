/*
 * Click listener that empties the suggestion activity's search input by setting its text to the
 * empty string.
 */
package lorriren.activity;

import android.view.View;

class SearchSuggestionClearListener implements View.OnClickListener {
    final SearchSuggestionActivity activity;

    SearchSuggestionClearListener(SearchSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchInput.setText("");
    }
}
