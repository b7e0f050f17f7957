/*
 * Keeps a person id and face target until a yes/no answer arrives; on true it asks the activity to
 * merge that person with the target.
 */
package lorriren.activity;

class SearchResultConfirmAction implements rx.functions.Action1 {
    final SearchResultActivity activity;
    final long personId;
    final lorriren.ui.select.FaceTarget person;

    SearchResultConfirmAction(SearchResultActivity searchActivity, long id, lorriren.ui.select.FaceTarget target) {
        this.activity = searchActivity;
        this.personId = id;
        this.person = target;
    }

    @Override
    public void call(Object confirmed) {
        this.onConfirm((Boolean) confirmed);
    }

    public void onConfirm(Boolean confirmed) {
        // Unboxes the Boolean: false does nothing, and a null value would throw
        // NullPointerException.
        if (confirmed) {
            this.activity.mergePeopleWithId(this.personId, this.person);
        }
    }
}
