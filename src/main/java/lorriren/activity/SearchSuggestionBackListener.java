/*
 * Click listener that treats a tap on whatever view it is attached to as pressing back on the
 * suggestion activity.
 */
package lorriren.activity;

import android.view.View;

class SearchSuggestionBackListener implements View.OnClickListener {
    final SearchSuggestionActivity activity;

    SearchSuggestionBackListener(SearchSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
