/*
 * Click handler bound to one stream row that reports taps to the adapter's clickSubject; the id is
 * captured when the listener is built, so a row shown for another stream needs a new listener.
 */
package lorriren.ui.adapter;

import android.view.View;

class SearchStreamRetryClickListener implements View.OnClickListener {
    final SearchStreamAdapter adapter;
    final long streamId;

    SearchStreamRetryClickListener(SearchStreamAdapter adapter, long streamId) {
        this.adapter = adapter;
        this.streamId = streamId;
    }

    @Override
    public void onClick(View view) {
        // Hands on the id of the row's stream.
        adapter.clickSubject.onNext(streamId);
    }
}
