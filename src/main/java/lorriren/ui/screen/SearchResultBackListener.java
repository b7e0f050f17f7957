/*
 * Click handler that calls onBackPressed on the activity passed at construction, so the click
 * follows that activity's back handling.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class SearchResultBackListener implements View.OnClickListener {

    final Activity activity;
    final SearchResultScreen source;

    SearchResultBackListener(SearchResultScreen searchResultScreen, Activity activity) {
        this.source = searchResultScreen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
