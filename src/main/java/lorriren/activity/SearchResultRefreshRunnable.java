/*
 * A Runnable that calls the activity's loadSearchResults when it runs.
 */
package lorriren.activity;

class SearchResultRefreshRunnable implements Runnable {
    final SearchResultActivity activity;

    SearchResultRefreshRunnable(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void run() {
        activity.loadSearchResults();
    }
}
