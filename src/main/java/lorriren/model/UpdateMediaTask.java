/*
 * Rx action that saves a list of Stream records through the stream DAO. When the session's init
 * phase is 100, it marks as new each stream the owner judges unique against the earlier list.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import rx.functions.Action1;

import lorriren.model.data.Stream;

import java.util.List;

class UpdateMediaTask implements Action1 {
  final StreamManager owner;
  final List medias;

  UpdateMediaTask(StreamManager owner, List medias) {
    this.owner = owner;
    this.medias = medias;
  }

  @Override public void call(Object o) {
    updateMedias((SQLiteDatabase) o);
  }

  public void updateMedias(SQLiteDatabase db) {
    // The snapshot is read before saveAll, so the uniqueness check compares each stream against
    // the rows as they were before the save.
    List<Stream> cached = owner.streamDao.listAll(owner.accountProvider.getDatabase());
    owner.streamDao.saveAll(owner.accountProvider.getDatabase(), medias, true);
    for (Stream stream : (List<Stream>) medias) {
      if (owner.session.getInitPhase() == 100 && owner.isUniqueStream(stream, cached)) {
        owner.session.setStreamNew(stream.id, true);
      }
    }
  }
}
