package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.Album;
import lorriren.model.ex.api.data.NPagination;

import java.util.List;

class NotificationLoadSubscriber extends c.p<Pair<List<Album>, NPagination>> {
    final NotificationLoadAction action;

    NotificationLoadSubscriber(NotificationLoadAction action) {
        this.action = action;
    }

    @Override
    public void f_() {
        action.activity.screen.emitLoadMore();
    }

    @Override
    public void a(Throwable e) {
        // emitLoadMore runs on error as well as in f_, so the screen is told in both cases.
        action.activity.screen.emitLoadMore();
    }

    @Override
    public void a(Pair<List<Album>, NPagination> pair) {
        // Expects a non-null pair. A null pagination is treated as the last page, with no cursor.
        NPagination next = pair.second;
        if (next == null) {
            next = new NPagination();
            next.hasMore = false;
            next.next = null;
        }
        action.activity.screen.setFeed(pair.first, next.next, next.hasMore);
    }
}
