/*
 * Closes the suggestion detail screen on click by finishing its activity.
 */
package lorriren.activity;

import android.view.View;

class SuggestionDetailCloseListener implements View.OnClickListener {
    final SuggestionDetailActivity activity;

    SuggestionDetailCloseListener(SuggestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
