package lorriren.activity;

import lorriren.ui.select.FaceTarget;

class SearchResultPeopleSubscriber implements rx.functions.Action1 {
    final SearchResultInitSubscriber parent;

    SearchResultPeopleSubscriber(SearchResultInitSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object data) {
        applyPeopleFilter((FaceTarget) data);
    }

    /**
     * Passes the picked FaceTarget to the parent subscriber's activity through the static
     * createPeople.
     */
    public void applyPeopleFilter(FaceTarget person) {
        SearchResultActivity.createPeople(parent.activity, person);
    }
}
