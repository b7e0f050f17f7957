package lorriren.app;

import lorriren.model.data.AccountQuota;

class ProfileLoader implements c.c.a_2 {
  final MediaSyncManager owner;

  ProfileLoader(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public void a() {
    // A null response body throws here, so nothing is stored.
    AccountQuota profile = owner.api.getProfile().data.toProfile();
    owner.appSettings.setProfile(profile);
    owner.userProfile.updateProfile(profile);
  }
}
