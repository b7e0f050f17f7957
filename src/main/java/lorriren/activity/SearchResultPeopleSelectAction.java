/*
 * Forwards the picked face target and the stored person id to the activity's
 * queryPeopleMediaOrCreate.
 */
package lorriren.activity;

class SearchResultPeopleSelectAction implements rx.functions.Action1 {
    final Long personId;
    final SearchResultPeopleAction parent;

    SearchResultPeopleSelectAction(SearchResultPeopleAction peopleAction, Long id) {
        this.parent = peopleAction;
        this.personId = id;
    }

    @Override
    public void call(Object target) {
        // The raw argument must be a FaceTarget, or the cast throws.
        this.applyPeople((lorriren.ui.select.FaceTarget) target);
    }

    public void applyPeople(lorriren.ui.select.FaceTarget target) {
        this.parent.activity.queryPeopleMediaOrCreate(this.personId, target);
    }
}
