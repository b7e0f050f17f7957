/*
 * Starts the copy flow by showing the encrypt-photos dialog for the selected media; the result
 * goes to SearchResultCopySubscriber along with the original list.
 */
package lorriren.activity;

class SearchResultCopyAction implements rx.functions.Action1 {
    final SearchResultActivity activity;
    final android.content.Context context;

    SearchResultCopyAction(SearchResultActivity searchActivity, android.content.Context ctx) {
        this.activity = searchActivity;
        this.context = ctx;
    }

    @Override
    public void call(Object items) {
        // The raw argument must be a List of Media, or the cast throws.
        this.copyItems((java.util.List) items);
    }

    public void copyItems(java.util.List<lorriren.model.data.Media> items) {
        lorriren.util.rx.dialog.RxDialogs.encryptPhotos(this.context, items).subscribe(new SearchResultCopySubscriber(this, items));
    }
}
