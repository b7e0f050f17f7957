/*
 * Fetches the user's own profile and stores it in the settings before the media store; null data
 * throws before either write.
 */
package lorriren.app;

import lorriren.model.data.AccountQuota;

class ProfileLoader implements rx.functions.Action0 {
  final MediaSyncManager owner;

  ProfileLoader(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public void call() {
    AccountQuota profile = owner.api.getSelfProfile().data.toProfile();
    owner.appSettings.setProfile(profile);
    owner.userProfile.saveMedia(profile);
  }
}
