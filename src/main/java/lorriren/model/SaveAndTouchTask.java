/*
 * Rx action that saves a list of stream items through the owner's DAO on the supplied database,
 * then touches the stream whose id is ownerId; the save always runs before the touch.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import rx.functions.Action1;

import java.util.List;

class SaveAndTouchTask implements Action1 {
  final StreamManager owner;
  final List items;
  final long ownerId;

  SaveAndTouchTask(StreamManager owner, List items, long ownerId) {
    this.owner = owner;
    this.items = items;
    this.ownerId = ownerId;
  }

  @Override public void call(Object o) {
    saveAndTouch((SQLiteDatabase) o);
  }

  public void saveAndTouch(SQLiteDatabase db) {
    owner.streamItemDao.saveAll(db, items);
    owner.touchStream(ownerId);
  }
}
