/*
 * Rx action that receives a SQLiteDatabase and, for each media id in items, deletes that media's
 * row from the stream identified by ownerId.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import rx.functions.Action1;

import java.util.List;

class AddLinksTask implements Action1 {
  final StreamManager owner;
  final List items;
  final long ownerId;

  AddLinksTask(StreamManager owner, List items, long ownerId) {
    this.owner = owner;
    this.items = items;
    this.ownerId = ownerId;
  }

  @Override public void call(Object o) {
    addLinks((SQLiteDatabase) o);
  }

  public void addLinks(SQLiteDatabase db) {
    // Each element must be a Long, because unboxing any other type throws ClassCastException.
    for (long mediaId : (List<Long>) items) {
      owner.streamItemDao.deleteByStreamIdAndMediaId(db, ownerId, mediaId);
    }
  }
}
