/*
 * Rx action that receives a SQLiteDatabase and asks the owning StreamManager to delete stream data
 * for each id in ids, in list order.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import rx.functions.Action1;

import java.util.List;

class DeleteMediaTask2 implements Action1 {
  final StreamManager owner;
  final List ids;

  DeleteMediaTask2(StreamManager owner, List ids) {
    this.owner = owner;
    this.ids = ids;
  }

  @Override public void call(Object o) {
    deleteMediaIds((SQLiteDatabase) o);
  }

  public void deleteMediaIds(SQLiteDatabase db) {
    for (Long id : (List<Long>) ids) {
      owner.deleteStreamData(id);
    }
  }
}
