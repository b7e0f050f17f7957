/*
 * Click handler that emits null on the search stream screen's clicks subject as a click signal
 * with no payload.
 */
package lorriren.ui.screen;

import android.view.View;

class SearchStreamClickListener implements View.OnClickListener {

    final SearchStreamScreen source;

    SearchStreamClickListener(SearchStreamScreen searchStreamScreen) {
        this.source = searchStreamScreen;
    }

    @Override
    public void onClick(View v) {
        this.source.clicks.onNext(null);
    }
}
