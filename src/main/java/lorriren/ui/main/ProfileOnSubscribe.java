package lorriren.ui.main;

import c.h_2;

import lorriren.model.data.AccountQuota;

/**
 * Serves the cached profile first so the screen fills at once, then fetches from the server,
 * stores and delivers it.
 */
class ProfileOnSubscribe implements h_2<AccountQuota> {

    final MinePresenter presenter;

    ProfileOnSubscribe(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(c.p<? super AccountQuota> subscriber) {
        loadUserProfile(subscriber);
    }

    public void loadUserProfile(c.p<? super AccountQuota> subscriber) {
        AccountQuota cached = this.presenter.appState.getProfile();
        // With no cached profile only the server copy is delivered.
        if (cached != null) {
            subscriber.a(cached);
        }

        AccountQuota profile = this.presenter.apiService.getMyProfile().data.toProfile();
        this.presenter.appState.setProfile(profile);
        subscriber.a(profile);
        subscriber.f_();
    }
}
