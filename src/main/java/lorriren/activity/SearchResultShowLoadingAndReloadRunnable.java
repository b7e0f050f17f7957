/*
 * Keeps paging open with the load-more indicator hidden and redraws from mediaList; unlike the
 * content runnables, it has no null checks and leaves the progress bar alone.
 */
package lorriren.activity;

class SearchResultShowLoadingAndReloadRunnable implements Runnable {
    final SearchResultActivity activity;

    SearchResultShowLoadingAndReloadRunnable(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void run() {
        activity.adapter.setHasMore(true);
        activity.adapter.setLoadMoreVisible(false);
        activity.updateMosaic(activity.mediaList);
    }
}
