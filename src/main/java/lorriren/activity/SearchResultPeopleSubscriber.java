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
     * Passes the picked FaceTarget to the parent subscriber's activity through its
     * createPeople.
     */
    public void applyPeopleFilter(FaceTarget person) {
        parent.activity.createPeople(person);
    }
}
