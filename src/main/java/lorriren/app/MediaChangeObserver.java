/*
 * Watches media store changes for MediaSyncManager and decides how soon to mark media dirty. A
 * change to a single image or video row, matched by URI_MATCHER, triggers at once. A change to the
 * whole image or video collection, or to the external volume URI, triggers after a 5-second timer.
 * Anything else, including a null URI, is only logged.
 */
package lorriren.app;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import java.util.concurrent.TimeUnit;

import solid.e.Logger;

class MediaChangeObserver extends ContentObserver {
  final MediaSyncManager owner;

  MediaChangeObserver(MediaSyncManager manager, Handler handler) {
    super(handler);
    this.owner = manager;
  }

  @Override
  public void onChange(boolean selfChange) {
    // The single-argument callback passes a null URI to the two-argument one, so these calls are
    // only logged and never trigger.
    onChange(selfChange, null);
  }

  @Override
  public void onChange(boolean selfChange, Uri uri) {
    if (uri == null) {
      if (Logger.isEnabled()) {
        Logger.debug(MediaSyncManager.TAG, "ignore media change event: " + null + ", selfChange " + selfChange);
      }
    } else {
      int match = MediaSyncManager.URI_MATCHER.match(uri);
      switch (match) {
        case 1:
        case 2:
          if (Logger.isEnabled()) {
            Logger.info(MediaSyncManager.TAG, "detect media change event: "
                + uri + ", selfChange " + selfChange + ", import now");
          }
          owner.dirtyMarker.trigger(SyncTrigger.MEDIA_OBSERVER);
          return;
        default:
          if (uri.getPath().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getPath())
              || uri.getPath().equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.getPath())
              || uri.toString().equals("content://media/external")) {
            if (Logger.isEnabled()) {
              Logger.info(MediaSyncManager.TAG, "detect media change event: "
                  + uri + ", selfChange " + selfChange + ", import after 5 second");
            }
            // Each collection-level change starts its own timer, so several changes in a row fire
            // several triggers.
            rx.Observable.timer(5L, TimeUnit.SECONDS).subscribe(new DelayedImportAction(this));
          } else {
            if (Logger.isEnabled()) {
              Logger.debug(MediaSyncManager.TAG, "ignore media change event: " + uri + ", selfChange " + selfChange);
            }
          }
          break;
      }
    }
  }
}
