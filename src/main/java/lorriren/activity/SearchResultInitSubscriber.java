/*
 * When triggered, runs the media-picker request for the search result activity and sends each
 * emitted value to SearchResultPeopleSubscriber, which passes it to the activity's createPeople.
 */
package lorriren.activity;

import lorriren.action.ApiRequests;

class SearchResultInitSubscriber implements rx.functions.Action1 {
    final SearchResultActivity activity;

    SearchResultInitSubscriber(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        loadPeopleList((Void) data);
    }

    public void loadPeopleList(Void nothing) {
        ApiRequests.loadMediaPicker(activity)
                .subscribe(new SearchResultPeopleSubscriber(this));
    }
}
