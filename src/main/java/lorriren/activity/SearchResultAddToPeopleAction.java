/*
 * Starts the add-to-people flow by showing a confirm dialog for the selected media against the
 * presenter's current person; the confirmed list goes to SearchResultAddToPeopleSubscriber.
 */
package lorriren.activity;

class SearchResultAddToPeopleAction implements rx.functions.Action1 {
    final SearchResultActivity activity;
    final android.content.Context context;

    SearchResultAddToPeopleAction(SearchResultActivity searchActivity, android.content.Context ctx) {
        this.activity = searchActivity;
        this.context = ctx;
    }

    @Override
    public void call(Object items) {
        // The raw Action1 argument must be a List of Media, or the cast throws.
        this.addToPeople((java.util.List) items);
    }

    public void addToPeople(java.util.List<lorriren.model.data.Media> items) {
        lorriren.util.rx.dialog.RxDialogs.confirmRemoveFromPeople(this.context, items, this.activity.presenter.getPeople()).subscribe(new SearchResultAddToPeopleSubscriber(this));
    }
}
