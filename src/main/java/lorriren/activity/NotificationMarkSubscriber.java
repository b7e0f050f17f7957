/*
 * Appends a further page of notification albums to the screen's feed and calls emitRefresh once
 * the request ends.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.Album;
import lorriren.model.ex.api.data.NPagination;

import java.util.List;

class NotificationMarkSubscriber extends rx.Subscriber<Pair<List<Album>, NPagination>> {
    final NotificationMarkAction action;

    NotificationMarkSubscriber(NotificationMarkAction action) {
        this.action = action;
    }

    @Override
    public void onCompleted() {
        // emitRefresh runs in onCompleted and also on error, so the screen is told in both cases.
        action.activity.screen.emitRefresh();
    }

    @Override
    public void onError(Throwable e) {
        action.activity.screen.emitRefresh();
    }

    @Override
    public void onNext(Pair<List<Album>, NPagination> pair) {
        NPagination next = pair.second;
        // A null pagination means there are no more pages; a default with hasMore false and next
        // null is built so that appendFeed gets consistent values.
        if (next == null) {
            next = new NPagination();
            next.hasMore = false;
            next.next = null;
        }
        // appendFeed adds to the existing feed rather than replacing it, unlike setFeed in
        // NotificationLoadSubscriber.
        action.activity.screen.appendFeed(pair.first, next.next, next.hasMore);
    }
}
