package lorriren.activity;

import lorriren.action.ApiRequests;

class SearchResultInitSubscriber implements c.c.b_2 {
    final SearchResultActivity activity;

    SearchResultInitSubscriber(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        loadPeopleList((Void) data);
    }

    /**
     * Ignores its argument; loads the media picker and hands each emitted FaceTarget to
     * SearchResultPeopleSubscriber.
     */
    public void loadPeopleList(Void nothing) {
        ApiRequests.loadMediaPicker(activity)
                .c(new SearchResultPeopleSubscriber(this));
    }
}
