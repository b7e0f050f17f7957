/*
 * Emits the account quota profile up to twice: first the copy held in appState, if there is one,
 * then a fresh copy fetched from the API, which also replaces the stored one.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.data.AccountQuota;

class LoadProfileAction implements Observable.OnSubscribe {
    final ProfileRepository owner;

    LoadProfileAction(ProfileRepository owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        loadProfile((rx.Subscriber) o);
    }

    public void loadProfile(rx.Subscriber<? super AccountQuota> subscriber) {
        AccountQuota profile = this.owner.appState.getProfile();
        if (profile != null) {
            subscriber.onNext(profile);
        }
        // If this fetch throws, the subscriber may already have received the cached profile.
        AccountQuota profile2 = this.owner.api.getSelfProfile().data.toProfile();
        this.owner.appState.setProfile(profile2);
        subscriber.onNext(profile2);
        subscriber.onCompleted();
    }
}
