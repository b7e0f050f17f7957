/*
 * Refresh handler for the new-stream screen: it sets the presenter's session flag first, so the
 * reload of the user and albums runs with the flag set.
 */
package lorriren.activity;

class NewStreamRefreshAction implements rx.functions.Action1<Void> {
    final NewStreamActivity activity;

    NewStreamRefreshAction(NewStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void data) {
        refreshStream(data);
    }

    public void refreshStream(Void data) {
        activity.presenter.setSessionFlag(true);
        activity.presenter.loadUserAndAlbums();
    }
}
