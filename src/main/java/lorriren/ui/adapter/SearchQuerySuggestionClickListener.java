/*
 * Tap handler for a suggestion row that passes the query at its stored position to the adapter's
 * OnQuerySelectedListener.
 */
package lorriren.ui.adapter;

import android.view.View;

class SearchQuerySuggestionClickListener implements View.OnClickListener {
    final SearchQuerySuggestionAdapter adapter;
    final int position;

    SearchQuerySuggestionClickListener(SearchQuerySuggestionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.onQuerySelected(adapter.queries.get(position));
        }
    }
}
