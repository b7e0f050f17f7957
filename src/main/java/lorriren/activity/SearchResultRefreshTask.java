/*
 * Runnable wrapper so loadSearchResults can be scheduled wherever a Runnable is accepted.
 */
package lorriren.activity;

class SearchResultRefreshTask implements Runnable {
    final SearchResultActivity activity;

    SearchResultRefreshTask(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadSearchResults();
    }
}
