/*
 * Emits any cached profile, then fetches, stores and emits a fresh one.
 */
package lorriren.ui.main;

import rx.Observable;

import lorriren.model.data.AccountQuota;

class ProfileOnSubscribe implements Observable.OnSubscribe<AccountQuota> {

    final MinePresenter presenter;

    ProfileOnSubscribe(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(rx.Subscriber<? super AccountQuota> subscriber) {
        loadUserProfile(subscriber);
    }

    public void loadUserProfile(rx.Subscriber<? super AccountQuota> subscriber) {
        AccountQuota cached = this.presenter.appState.getProfile();
        // Subscribers can get two values, cached then fresh, or only the fresh one when nothing is
        // cached.
        if (cached != null) {
            subscriber.onNext(cached);
        }

        // If the API call or its data access throws, the store and the second emission are
        // skipped, so the cached value stays.
        AccountQuota profile = this.presenter.apiService.getSelfProfile().data.toProfile();
        this.presenter.appState.setProfile(profile);
        subscriber.onNext(profile);
        subscriber.onCompleted();
    }
}
