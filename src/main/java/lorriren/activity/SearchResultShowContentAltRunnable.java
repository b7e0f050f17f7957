/*
 * Shows loaded content while keeping paging open: it sets the adapter's person, hides the progress
 * bar, marks more pages available with the load-more indicator hidden, and redraws from mediaList.
 */
package lorriren.activity;

class SearchResultShowContentAltRunnable implements Runnable {
    final SearchResultActivity activity;

    SearchResultShowContentAltRunnable(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void run() {
        // Nothing happens unless both presenter and screen are non-null.
        if (activity.presenter != null) {
            if (activity.screen != null) {
                activity.adapter.setPerson(activity.presenter.getPeople());
                // 8 is View.GONE.
                activity.progressBar.setVisibility(8);
                activity.adapter.setHasMore(true);
                activity.adapter.setLoadMoreVisible(false);
                activity.updateMosaic(activity.mediaList);
            }
        }
    }
}
