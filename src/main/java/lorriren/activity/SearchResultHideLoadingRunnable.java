/*
 * Marks the results adapter as having no more pages and hides its load-more indicator.
 */
package lorriren.activity;

class SearchResultHideLoadingRunnable implements Runnable {
    final SearchResultActivity activity;

    SearchResultHideLoadingRunnable(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void run() {
        activity.adapter.setHasMore(false);
        activity.adapter.setLoadMoreVisible(false);
    }
}
