package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.data.AccountQuota;

class LoadProfileAction implements h_2 {
    final ProfileRepository owner;

    LoadProfileAction(ProfileRepository owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        loadProfile((c.p) o);
    }

    /**
     * A cached profile, if there is one, goes out first. The fetched profile then replaces the
     * cache and follows, so the subscriber may get two values.
     */
    public void loadProfile(c.p<? super AccountQuota> subscriber) {
        AccountQuota profile = this.owner.appState.getProfile();
        if (profile != null) {
            subscriber.a(profile);
        }
        AccountQuota profile2 = this.owner.api.getSelfProfile().data.toProfile();
        this.owner.appState.setProfile(profile2);
        subscriber.a(profile2);
        subscriber.f_();
    }
}
