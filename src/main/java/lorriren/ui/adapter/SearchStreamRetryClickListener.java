package lorriren.ui.adapter;

import android.view.View;

class SearchStreamRetryClickListener implements View.OnClickListener {
    final SearchStreamAdapter adapter;

    SearchStreamRetryClickListener(SearchStreamAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Signals clickSubject with null; the emission itself is the event.
        adapter.clickSubject.onNext(null);
    }
}
