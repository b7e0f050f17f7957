/*
 * Click handler that calls the search result screen's exitSelectionIfActive on every click of the
 * view it is attached to.
 */
package lorriren.ui.screen;

import android.view.View;

class SearchResultRetryClickListener implements View.OnClickListener {

    final SearchResultScreen source;

    SearchResultRetryClickListener(SearchResultScreen searchResultScreen) {
        this.source = searchResultScreen;
    }

    @Override
    public void onClick(View v) {
        this.source.exitSelectionIfActive();
    }
}
