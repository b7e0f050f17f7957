/*
 * Handles a click from the search result screen by asking the activity's presenter to open the
 * people picker for a result; the clicked view is not used.
 */
package lorriren.activity;

import android.view.View;

import lorriren.ui.presenter.PeopleEditPresenter;

class SearchResultClickListener implements rx.functions.Action1 {
    final SearchResultActivity activity;

    SearchResultClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onPrimaryClick((View) data);
    }

    public void onPrimaryClick(View view) {
        activity.presenter.openPeopleForResult();
    }
}
