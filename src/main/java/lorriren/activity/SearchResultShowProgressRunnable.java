/*
 * Makes the activity's progress bar visible; 0 is View.VISIBLE.
 */
package lorriren.activity;

class SearchResultShowProgressRunnable implements Runnable {
    final SearchResultActivity activity;

    SearchResultShowProgressRunnable(SearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void run() {
        activity.progressBar.setVisibility(0);
    }
}
