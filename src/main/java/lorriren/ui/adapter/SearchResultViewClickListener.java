/*
 * Click handler that emits the tapped View itself on the adapter's avatarClicks subject rather
 * than any model data.
 */
package lorriren.ui.adapter;

import android.view.View;

class SearchResultViewClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;

    SearchResultViewClickListener(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.avatarClicks.onNext(view);
    }
}
