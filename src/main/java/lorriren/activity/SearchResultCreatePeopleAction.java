/*
 * Keeps a person id and face target; when the create-people confirmation arrives, it passes all
 * three to the activity's submitCreatePeople.
 */
package lorriren.activity;

class SearchResultCreatePeopleAction implements rx.functions.Action1 {
    final SearchResultActivity activity;
    final long personId;
    final lorriren.ui.select.FaceTarget person;

    SearchResultCreatePeopleAction(SearchResultActivity searchActivity, long id, lorriren.ui.select.FaceTarget target) {
        this.activity = searchActivity;
        this.personId = id;
        this.person = target;
    }

    @Override
    public void call(Object confirm) {
        // The raw argument must be an NCreatePeopleConfirm, or the cast throws ClassCastException.
        this.createPeople((lorriren.model.ex.api.data.NCreatePeopleConfirm) confirm);
    }

    public void createPeople(lorriren.model.ex.api.data.NCreatePeopleConfirm confirm) {
        this.activity.submitCreatePeople(this.personId, confirm, this.person);
    }
}
