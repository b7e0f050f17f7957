/*
 * Passes only activity events for StreamActivity where isSingle holds; MediaSyncManager uses it to
 * decide when StreamEnterAction runs.
 */
package lorriren.app;

import lorriren.activity.StreamActivity;
import lorriren.ui.select.ActivityPickRequest;

class StreamActivityFilter implements rx.functions.Func1<ActivityPickRequest, Boolean> {
  final MediaSyncManager owner;

  StreamActivityFilter(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public Boolean call(ActivityPickRequest pick) {
    return pick.activity instanceof StreamActivity && pick.isSingle();
  }
}
