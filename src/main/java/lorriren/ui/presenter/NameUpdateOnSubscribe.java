/*
 * Sends a new user name to the server and stores the returned user in settings and in the local
 * store. The request blocks, so ProfilePresenter subscribes it on the io scheduler.
 */
package lorriren.ui.presenter;

import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;

class NameUpdateOnSubscribe implements rx.Observable.OnSubscribe {
    final String name ;
    final ProfilePresenter presenter ;

    NameUpdateOnSubscribe(ProfilePresenter profilePresenter, String s) {
        this.presenter = profilePresenter;
        this.name = s;
    }

    @Override
    public void call(Object o) {
        this.emitNameUpdate((rx.Subscriber) o);
    }

    public void emitNameUpdate(rx.Subscriber<? super String> subscriber) {
        LorrirenApi api = this.presenter.api;

        User user = api.updateUserName(this.name).data.toUser();
        this.presenter.appState.setUser(user);
        this.presenter.userDao.saveMedia(user);
        // The emitted value is the name that was sent, not one read from the returned user.
        subscriber.onNext(this.name);
        subscriber.onCompleted();
    }
}
