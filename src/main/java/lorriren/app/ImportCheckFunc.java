/*
 * Filter on the import-check timer. It lets the tick through only when storage is low, the library
 * is large and a low-storage notice is due. When it passes, it records the time of the notice.
 */
package lorriren.app;

import android.support.v4.util.Pair;

import lorriren.App;
import lorriren.action.MediaActions;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.util.FileUtils;

class ImportCheckFunc implements rx.functions.Func1<Long, Boolean> {
  final MediaSyncManager owner;

  ImportCheckFunc(MediaSyncManager owner) {
    this.owner = owner;
  }

  @Override
  public Boolean call(Long id) {
    Pair<Long, Long> pair = FileUtils.getStorageSpace();
    long availableSpace = pair.first;
    long totalSpace = pair.second;

    SessionState session = App.getInstance().findBean("session_state");
    // A missing session or library bean blocks the notice instead of throwing.
    if (session == null) {
      return Boolean.FALSE;
    }

    MediaRepository libDao = App.getInstance().findBean("lib_dao");
    if (libDao == null) {
      return Boolean.FALSE;
    }

    long mediaSize = MediaActions.computeStatistics(libDao, session).totalSize;

    // Example: with 64 GB total and 12 GB free, the check passes, because 12 is at most 12.8. The
    // media must also total at least 100 MiB (104,857,600 bytes).
    boolean nf = availableSpace <= 0.2 * totalSpace
        && mediaSize >= 100 * 1024 * 1024
        && session.isLowStorageNotificationDue();

    // remember when the low storage notice was triggered
    if (nf) {
      session.setLowStorageNotificationTime(System.currentTimeMillis());
    }

    return nf;
  }
}
