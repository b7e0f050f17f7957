/*
 * Last step of the import check: each tick that passes the filter shows the low-storage
 * notification, delivered on the main thread.
 */
package lorriren.app;

import lorriren.util.rx.dialog.LoggingSubscriber;

class ImportNowSubscriber extends LoggingSubscriber<Long> {
  final MediaSyncManager owner;

  ImportNowSubscriber(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public void onNext(Long id) {
    owner.importer.showLowStorageNotification(owner.context);
  }
}
