/*
 * Click handler that signals headerClicks with null, so subscribers get only the event and no
 * data.
 */
package lorriren.ui.adapter;

import android.view.View;

class SearchResultRefreshClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;

    SearchResultRefreshClickListener(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.headerClicks.onNext(null);
    }
}
