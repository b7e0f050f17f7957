package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.data.User;

class LoadUserAction implements h_2 {
    final ProfilePresenter owner;
    final int page;

    LoadUserAction(ProfilePresenter owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void call(Object o) {
        loadUser((c.p) o);
    }

    /**
     * Fetches the user for this page and stores it in app state and locally. Only then is the page
     * passed to the subscriber.
     */
    public void loadUser(c.p<? super Integer> subscriber) {
        User user = owner.api.fetchUser(page).data.toUser();
        owner.appState.setUser(user);
        owner.userDao.saveMedia(user);
        subscriber.a(page);
        subscriber.f_();
    }
}
