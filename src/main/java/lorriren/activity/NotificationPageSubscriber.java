/*
 * Sets a page of notification albums as the screen's feed. Error and completion handling are
 * inherited from LoggingSubscriber.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.Album;
import lorriren.model.ex.api.data.NPagination;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class NotificationPageSubscriber extends LoggingSubscriber<Pair<List<Album>, NPagination>> {
    final NotificationCenterActivity activity;

    NotificationPageSubscriber(NotificationCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Pair<List<Album>, NPagination> pair) {
        // A null pair or a null album list is dropped without touching the screen. A null
        // pagination further down becomes hasMore false with no next cursor.
        if (pair == null || pair.first == null) return;
        NPagination next = pair.second;
        if (next == null) {
            next = new NPagination();
            next.hasMore = false;
            next.next = null;
        }
        activity.screen.setFeed(pair.first, next.next, next.hasMore);
    }
}
