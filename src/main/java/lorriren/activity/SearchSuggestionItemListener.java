/*
 * Adapter callback that submits the selected suggestion text as the search query, through the same
 * submitSearch used by the key and submit listeners.
 */
package lorriren.activity;

import lorriren.ui.adapter.OnQuerySelectedListener;

class SearchSuggestionItemListener implements OnQuerySelectedListener {
    final SearchSuggestionActivity activity;

    SearchSuggestionItemListener(SearchSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQuerySelected(String content) {
        activity.submitSearch(content);
    }
}
