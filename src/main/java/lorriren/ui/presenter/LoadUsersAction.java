package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.data.Person;

import java.util.List;

class LoadUsersAction implements h_2 {
    final SyncSettingsPresenter owner;

    LoadUsersAction(SyncSettingsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        loadUsers((c.p) o);
    }

    /**
     * Reads only the local people list. Nothing is fetched from the API.
     */
    public void loadUsers(c.p<? super List<Person>> subscriber) {
        subscriber.a(owner.libDao.getPeopleList());
        subscriber.f_();
    }
}
