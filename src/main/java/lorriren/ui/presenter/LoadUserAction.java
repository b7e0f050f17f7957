/*
 * Passes the page value to the API's updateUserGender call, stores the returned user in both
 * appState and userDao, and then emits that same page value to the subscriber.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.data.User;

class LoadUserAction implements Observable.OnSubscribe {
    final ProfilePresenter owner;
    final int page;

    LoadUserAction(ProfilePresenter owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void call(Object o) {
        loadUser((rx.Subscriber) o);
    }

    public void loadUser(rx.Subscriber<? super Integer> subscriber) {
        User user = owner.api.updateUserGender(page).data.toUser();
        owner.appState.setUser(user);
        owner.userDao.saveMedia(user);
        subscriber.onNext(page);
        subscriber.onCompleted();
    }
}
