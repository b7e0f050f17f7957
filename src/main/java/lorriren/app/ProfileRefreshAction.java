package lorriren.app;

/**
 * Work behind refreshUserProfile: reloads all media into the media store.
 */
class ProfileRefreshAction implements c.c.a_2 {
  final MediaSyncManager owner;

  ProfileRefreshAction(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public void a() {
    owner.userProfile.loadAllMedia();
  }
}
