/*
 * Like SearchResultCreatePeopleAction but without a person id: the confirmation and the face
 * target go to the activity's submitNewPeople.
 */
package lorriren.activity;

class SearchResultCreatePeopleConfirmAction implements rx.functions.Action1 {
    final SearchResultActivity activity;
    final lorriren.ui.select.FaceTarget person;

    SearchResultCreatePeopleConfirmAction(SearchResultActivity searchActivity, lorriren.ui.select.FaceTarget target) {
        this.activity = searchActivity;
        this.person = target;
    }

    @Override
    public void call(Object confirm) {
        // Casts the raw argument; any other type throws ClassCastException.
        this.onCreatePeopleConfirmed((lorriren.model.ex.api.data.NCreatePeopleConfirm) confirm);
    }

    public void onCreatePeopleConfirmed(lorriren.model.ex.api.data.NCreatePeopleConfirm confirm) {
        this.activity.submitNewPeople(confirm, this.person);
    }
}
