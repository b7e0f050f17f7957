/*
 * Emits the repository's people list once and completes; SyncSettingsPresenter runs it on the io
 * scheduler without moving delivery to the main thread.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.data.Person;

import java.util.List;

class LoadUsersAction implements Observable.OnSubscribe {
    final SyncSettingsPresenter owner;

    LoadUsersAction(SyncSettingsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        loadUsers((rx.Subscriber) o);
    }

    public void loadUsers(rx.Subscriber<? super List<Person>> subscriber) {
        subscriber.onNext(owner.libDao.getPeopleList());
        subscriber.onCompleted();
    }
}
