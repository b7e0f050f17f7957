package lorriren.ui.presenter;

import android.support.v4.util.Pair;

import c.h_2;

import lorriren.model.data.Album;
import lorriren.model.ex.api.data.NPagination;

import java.util.List;

class LoadNotificationsAction implements h_2 {
    final NotificationPresenter owner;

    LoadNotificationsAction(NotificationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        loadNotifications((c.p) o);
    }

    /**
     * Passes null, so queryNotifications always takes the recent list here.
     */
    public void loadNotifications(c.p<? super Pair<List<Album>, NPagination>> subscriber) {
        subscriber.a(owner.queryNotifications(null));
        subscriber.f_();
    }
}
