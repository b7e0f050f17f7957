package lorriren.activity;

class SearchResultPeopleAction implements c.c.b_2 {
    final SearchResultActivity activity;

    SearchResultPeopleAction(SearchResultActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void call(Object personId) {
        this.openPeopleDialog((Long) personId);
    }

    /**
     * The picker opens for the current peopleId; personId is kept for the later merge.
     */
    public void openPeopleDialog(Long personId) {
        lorriren.action.ApiRequests.loadMediaPicker(this.activity, this.activity.peopleId).c(new SearchResultPeopleSelectAction(this, personId));
    }
}
