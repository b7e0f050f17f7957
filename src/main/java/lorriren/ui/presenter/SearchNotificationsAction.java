package lorriren.ui.presenter;

import android.support.v4.util.Pair;

import c.h_2;

import lorriren.model.data.Album;
import lorriren.model.ex.api.data.NPagination;

import java.util.List;

class SearchNotificationsAction implements h_2 {
    final String query;
    final NotificationPresenter owner;

    SearchNotificationsAction(NotificationPresenter owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void call(Object o) {
        searchNotifications((c.p) o);
    }

    /**
     * An empty or null query gives the same recent list as LoadNotificationsAction.
     */
    public void searchNotifications(c.p<? super Pair<List<Album>, NPagination>> subscriber) {
        subscriber.a(owner.queryNotifications(this.query));
        subscriber.f_();
    }
}
