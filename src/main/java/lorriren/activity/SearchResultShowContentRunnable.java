/*
 * Like SearchResultShowContentAltRunnable, but marks that there are no more pages.
 */
package lorriren.activity;

class SearchResultShowContentRunnable implements Runnable {
    final SearchResultActivity activity;

    SearchResultShowContentRunnable(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void run() {
        // Skipped unless both presenter and screen are non-null.
        if (activity.presenter != null && activity.screen != null) {
            activity.adapter.setPerson(activity.presenter.getPeople());
            activity.adapter.setHasMore(false);
            activity.adapter.setLoadMoreVisible(false);
            // 8 is View.GONE, so the bar takes no space.
            activity.progressBar.setVisibility(8);
            activity.updateMosaic(activity.mediaList);
        }
    }
}
