/*
 * On a retry signal, asks the activity's presenter to open the people album; the emitted value is
 * a Void and is ignored.
 */
package lorriren.activity;

import lorriren.ui.presenter.PeopleEditPresenter;

class SearchResultRetrySubscriber implements rx.functions.Action1 {
    final SearchResultActivity activity;

    SearchResultRetrySubscriber(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onRefresh((Void) data);
    }

    public void onRefresh(Void nothing) {
        activity.presenter.openPeopleAlbum();
    }
}
