/*
 * Each Void event turns off the notification screen's refresh indicator by calling
 * setRefreshing(false) on its swipeRefreshLayout.
 */
package lorriren.ui.screen;

class StopRefreshAction implements rx.functions.Action1<Void> {
    final NotificationCenterScreen screen;

    StopRefreshAction(NotificationCenterScreen screen) {
        this.screen = screen;
    }

    public void call(Void nothing) {
        stopRefresh(nothing);
    }

    public void stopRefresh(Void nothing) {
        screen.swipeRefreshLayout.setRefreshing(false);
    }
}
