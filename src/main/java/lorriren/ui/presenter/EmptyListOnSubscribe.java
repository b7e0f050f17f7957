/*
 * Emits a newly created, empty user list and completes. SharePresenter2.loadContactUsers returns
 * this observable.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.data.User;

import java.util.ArrayList;
import java.util.List;

class EmptyListOnSubscribe implements Observable.OnSubscribe {
    final SharePresenter2 presenter;

    EmptyListOnSubscribe(SharePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        emitEmptyList((rx.Subscriber) o);
    }

    public void emitEmptyList(rx.Subscriber<? super List<User>> subscriber) {
        new ArrayList<>();
        // A new list is created for each subscription, so a subscriber that adds to it affects no
        // other subscriber.
        subscriber.onNext(new ArrayList<User>());
        subscriber.onCompleted();
    }
}
