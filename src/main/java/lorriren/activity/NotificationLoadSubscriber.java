/*
 * Puts a page of notification albums on the screen with setFeed. When the request ends, whether it
 * completes or fails, it calls emitLoadMore.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.Album;
import lorriren.model.ex.api.data.NPagination;

import java.util.List;

class NotificationLoadSubscriber extends rx.Subscriber<Pair<List<Album>, NPagination>> {
    final NotificationLoadAction action;

    NotificationLoadSubscriber(NotificationLoadAction action) {
        this.action = action;
    }

    @Override
    public void onCompleted() {
        action.activity.screen.emitLoadMore();
    }

    @Override
    public void onError(Throwable e) {
        // emitLoadMore runs on error as well as in onCompleted, so the screen is told in both cases.
        action.activity.screen.emitLoadMore();
    }

    @Override
    public void onNext(Pair<List<Album>, NPagination> pair) {
        NPagination next = pair.second;
        // A missing pagination is treated as the last page, with hasMore false and next null, so
        // setFeed still gets defined values.
        if (next == null) {
            next = new NPagination();
            next.hasMore = false;
            next.next = null;
        }
        // setFeed replaces the screen's feed, unlike appendFeed in NotificationMarkSubscriber.
        action.activity.screen.setFeed(pair.first, next.next, next.hasMore);
    }
}
