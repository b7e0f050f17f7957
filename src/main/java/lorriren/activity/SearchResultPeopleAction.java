/*
 * Opens the media picker for the activity's current peopleId and passes the chosen target,
 * together with the id this action received, to SearchResultPeopleSelectAction.
 */
package lorriren.activity;

class SearchResultPeopleAction implements rx.functions.Action1 {
    final SearchResultActivity activity;

    SearchResultPeopleAction(SearchResultActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void call(Object personId) {
        this.openPeopleDialog((Long) personId);
    }

    public void openPeopleDialog(Long personId) {
        // The picker is loaded with activity.peopleId; the personId argument is only forwarded.
        lorriren.action.ApiRequests.loadMediaPicker(this.activity, this.activity.peopleId).subscribe(new SearchResultPeopleSelectAction(this, personId));
    }
}
