/*
 * Decides, on each Void trigger, whether another page of notifications should be fetched.
 */
package lorriren.ui.screen;

import android.text.TextUtils;

class LoadNotificationsAction implements rx.functions.Action1<Void> {
    final NotificationCenterScreen screen;

    LoadNotificationsAction(NotificationCenterScreen screen) {
        this.screen = screen;
    }

    public void call(Void nothing) {
        loadNotifications(nothing);
    }

    public void loadNotifications(Void nothing) {
        // A null or empty cursor, or hasMore false, only signals the recycler's loadMoreSignal;
        // otherwise nextCursor goes to searchQueries, e.g. cursor "c2" with hasMore true starts a
        // query for "c2".
        if (TextUtils.isEmpty(screen.nextCursor) || !screen.hasMore) {
            screen.recyclerView.loadMoreSignal.onNext((Void) null);
        } else {
            screen.searchQueries.onNext(screen.nextCursor);
        }
    }
}
