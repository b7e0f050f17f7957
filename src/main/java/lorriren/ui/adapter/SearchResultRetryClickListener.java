/*
 * Click handler that emits null on the adapter's addClicks subject; the emission carries no value,
 * only the event.
 */
package lorriren.ui.adapter;

import android.view.View;

class SearchResultRetryClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;

    SearchResultRetryClickListener(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.addClicks.onNext(null);
    }
}
