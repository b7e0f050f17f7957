/*
 * Action that has the media store reload all media; MediaSyncManager runs it on the io scheduler.
 */
package lorriren.app;

class ProfileRefreshAction implements rx.functions.Action0 {
  final MediaSyncManager owner;

  ProfileRefreshAction(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public void call() {
    owner.userProfile.loadAllMedia();
  }
}
