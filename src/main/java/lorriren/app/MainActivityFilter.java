/*
 * Passes only activity events for MainActivity where isSingle holds; MediaSyncManager uses it to
 * decide when ActivityShownAction runs.
 */
package lorriren.app;

import lorriren.activity.MainActivity;
import lorriren.ui.select.ActivityPickRequest;

class MainActivityFilter implements rx.functions.Func1<ActivityPickRequest, Boolean> {
  final MediaSyncManager owner;

  MainActivityFilter(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public Boolean call(ActivityPickRequest pick) {
    return pick.activity instanceof MainActivity && pick.isSingle();
  }
}
