/*
 * Emits the most recent notifications as one pair of albums and pagination by calling
 * queryNotifications with no search text, which selects the recent listing; it runs on the
 * subscribing thread, as no scheduler is set.
 */
package lorriren.ui.presenter;

import android.support.v4.util.Pair;

import rx.Observable;

import lorriren.model.data.Album;
import lorriren.model.ex.api.data.NPagination;

import java.util.List;

class LoadNotificationsAction implements Observable.OnSubscribe {
    final NotificationPresenter owner;

    LoadNotificationsAction(NotificationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        loadNotifications((rx.Subscriber) o);
    }

    public void loadNotifications(rx.Subscriber<? super Pair<List<Album>, NPagination>> subscriber) {
        subscriber.onNext(owner.queryNotifications(null));
        subscriber.onCompleted();
    }
}
