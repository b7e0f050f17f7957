/*
 * Waits on a yes/no answer and, only on true, has the activity add the stored face target to
 * people.
 */
package lorriren.activity;

class SearchResultRefreshAction implements rx.functions.Action1 {
    final SearchResultActivity activity;
    final lorriren.ui.select.FaceTarget person;

    SearchResultRefreshAction(SearchResultActivity searchActivity, lorriren.ui.select.FaceTarget target) {
        this.activity = searchActivity;
        this.person = target;
    }

    @Override
    public void call(Object confirmed) {
        this.onRefreshConfirmed((Boolean) confirmed);
    }

    public void onRefreshConfirmed(Boolean confirmed) {
        // Unboxes the Boolean: false does nothing, and null would throw NullPointerException.
        if (confirmed) {
            this.activity.addToPeople(this.person);
        }
    }
}
