/*
 * Rx action that saves a list of stream items through the owner's stream item DAO on the
 * SQLiteDatabase it receives, and does nothing else.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import rx.functions.Action1;

import java.util.List;

class SaveItemsTask implements Action1 {
  final StreamManager owner;
  final List items;

  SaveItemsTask(StreamManager owner, List items) {
    this.owner = owner;
    this.items = items;
  }

  @Override public void call(Object o) {
    saveItems((SQLiteDatabase) o);
  }

  public void saveItems(SQLiteDatabase db) {
    owner.streamItemDao.saveAll(db, items);
  }
}
