/*
 * When a stream screen is entered, reads the stream id from the activity's intent and marks that
 * stream dirty with the page-enter trigger.
 */
package lorriren.app;

import lorriren.ui.select.ActivityPickRequest;

import solid.e.Logger;

class StreamEnterAction implements rx.functions.Action1 {
  final MediaSyncManager owner;

  StreamEnterAction(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public void call(Object o) {
    onStreamActivityShown((ActivityPickRequest) o);
  }

  public void onStreamActivityShown(ActivityPickRequest pick) {
    long streamId = pick.activity.getIntent().getLongExtra("stream_id", 0L);
    if (Logger.isEnabled()) {
      Logger.info(MediaSyncManager.TAG, "make stream " + streamId + " dirty on enter stream screen");
    }
    // A missing extra defaults to 0, which is logged but triggers nothing.
    if (streamId != 0) {
      owner.dirtyMarker.triggerForStream(streamId, SyncTrigger.PAGE_ENTER_STREAM);
    }
  }
}
