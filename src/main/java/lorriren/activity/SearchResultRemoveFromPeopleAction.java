/*
 * Starts removing selected media by showing the remove confirm dialog for them; the confirmed list
 * goes to SearchResultRemoveFromPeopleSubscriber.
 */
package lorriren.activity;

class SearchResultRemoveFromPeopleAction implements rx.functions.Action1 {
    final SearchResultActivity activity;
    final android.content.Context context;

    SearchResultRemoveFromPeopleAction(SearchResultActivity searchActivity, android.content.Context ctx) {
        this.activity = searchActivity;
        this.context = ctx;
    }

    @Override
    public void call(Object items) {
        // The raw argument must be a List of Media, or the cast throws.
        this.removeFromPeople((java.util.List) items);
    }

    public void removeFromPeople(java.util.List<lorriren.model.data.Media> items) {
        lorriren.util.rx.dialog.RxDialogs.confirmRemoveFromEntity(this.context, items).subscribe(new SearchResultRemoveFromPeopleSubscriber(this));
    }
}
