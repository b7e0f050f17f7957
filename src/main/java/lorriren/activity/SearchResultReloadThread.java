/*
 * A thread that runs the activity's loadMoreMedia once; each reload starts a new instance.
 */
package lorriren.activity;

class SearchResultReloadThread extends Thread {
    final SearchResultReloadAction owner;

    SearchResultReloadThread(SearchResultReloadAction reloadAction) {
        owner = reloadAction;
    }

    @Override
    public void run() {
        owner.activity.loadMoreMedia();
    }
}
