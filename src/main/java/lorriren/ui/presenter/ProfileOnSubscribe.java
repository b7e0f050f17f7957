/*
 * Emits the cached account profile, then a freshly fetched one that replaces it in settings.
 */
package lorriren.ui.presenter;

import lorriren.model.data.AccountQuota;

class ProfileOnSubscribe implements rx.Observable.OnSubscribe {
    final ProfilePresenter presenter ;

    ProfileOnSubscribe(ProfilePresenter p) {
        presenter = p;
    }

    @Override
    public void call(Object o) {
        this.emitProfile((rx.Subscriber) o);
    }

    public void emitProfile(rx.Subscriber<? super AccountQuota> subscriber) {
        AccountQuota profile = this.presenter.appState.getProfile();
        // With a cached profile the subscriber gets two values, cached first and then fresh.
        // Without one it gets only the fresh value.
        if (profile != null) {
            subscriber.onNext(profile);
        }

        profile = this.presenter.api.getSelfProfile().data.toProfile();
        this.presenter.appState.setProfile(profile);
        subscriber.onNext(profile);
        subscriber.onCompleted();
    }
}
