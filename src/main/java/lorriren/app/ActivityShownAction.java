/*
 * Reacts to each MainActivity event that MediaSyncManager lets through: it refetches hints,
 * empties the library trash and reloads all stored media, in that order.
 */
package lorriren.app;

import lorriren.ui.select.ActivityPickRequest;

class ActivityShownAction implements rx.functions.Action1 {
  final MediaSyncManager owner;

  ActivityShownAction(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public void call(Object o) {
    onMainActivityShown((ActivityPickRequest) o);
  }

  public void onMainActivityShown(ActivityPickRequest pick) {
    owner.syncUserState();
    owner.flushLibDao();
    owner.refreshUserProfile();
  }
}
