/*
 * Emits one page of notifications matching the query by passing it to queryNotifications; a null
 * or empty query gives the recent listing instead. It runs on the subscribing thread.
 */
package lorriren.ui.presenter;

import android.support.v4.util.Pair;

import rx.Observable;

import lorriren.model.data.Album;
import lorriren.model.ex.api.data.NPagination;

import java.util.List;

class SearchNotificationsAction implements Observable.OnSubscribe {
    final String query;
    final NotificationPresenter owner;

    SearchNotificationsAction(NotificationPresenter owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void call(Object o) {
        searchNotifications((rx.Subscriber) o);
    }

    public void searchNotifications(rx.Subscriber<? super Pair<List<Album>, NPagination>> subscriber) {
        subscriber.onNext(owner.queryNotifications(this.query));
        subscriber.onCompleted();
    }
}
