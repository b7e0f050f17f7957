/*
 * Marks more pages available and shows the load-more indicator, the reverse of
 * SearchResultHideLoadingRunnable.
 */
package lorriren.activity;

class SearchResultShowLoadingRunnable implements Runnable {
    final SearchResultActivity activity;

    SearchResultShowLoadingRunnable(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void run() {
        activity.adapter.setHasMore(true);
        activity.adapter.setLoadMoreVisible(true);
    }
}
