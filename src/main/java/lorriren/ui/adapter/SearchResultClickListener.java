/*
 * Click handler that emits the personId of the adapter's current person on peopleIdClicks, read at
 * click time.
 */
package lorriren.ui.adapter;

import android.view.View;

class SearchResultClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;

    SearchResultClickListener(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.peopleIdClicks.onNext(adapter.person.personId);
    }
}
