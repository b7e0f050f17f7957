/*
 * On each emission, starts a new SearchResultReloadThread, so loadMoreMedia runs off the calling
 * thread.
 */
package lorriren.activity;

class SearchResultReloadAction implements rx.functions.Action1 {
    final SearchResultActivity activity;

    SearchResultReloadAction(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void call(Object ignored) {
        this.reloadInBackground((Void) ignored);
    }

    public void reloadInBackground(Void ignored) {
        new SearchResultReloadThread(this).start();
    }
}
