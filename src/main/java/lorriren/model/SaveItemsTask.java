package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import c.c.b_2;

import java.util.List;

class SaveItemsTask implements b_2 {
  final StreamManager owner;
  final List items;

  SaveItemsTask(StreamManager owner, List items) {
    this.owner = owner;
    this.items = items;
  }

  @Override public void call(Object o) {
    saveItems((SQLiteDatabase) o);
  }

  /**
   * Saves the list as given; unlike SaveAndTouchTask, no stream is touched.
   */
  public void saveItems(SQLiteDatabase db) {
    owner.streamItemDao.saveItems(db, items);
  }
}
