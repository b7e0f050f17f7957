/*
 * Rx action that turns each CloudMedia in a collection into a MediaItem for one stream. It saves
 * them all through the stream item DAO on the supplied database, then touches that stream on the
 * owner.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import rx.functions.Action1;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.MediaItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class InsertMediaTask implements Action1 {
  final StreamManager owner;
  final Collection collection;
  final long sourceId;
  final long timestamp;
  InsertMediaTask(StreamManager owner, Collection collection, long streamId, long timestamp) {
    this.owner = owner;
    this.collection = collection;
    // The constructor's streamId becomes sourceId, which serves both as each item's stream id and
    // as the stream touched after the save.
    this.sourceId = streamId;
    this.timestamp = timestamp;
  }
  @Override public void call(Object o) {
    insertMediaRecords((SQLiteDatabase) o);
  }

  public void insertMediaRecords(SQLiteDatabase sqLiteDatabase) {
    List<MediaItem> itemList = new ArrayList<>();
    for (CloudMedia media : (Collection<CloudMedia>) collection) {
      // timestamp is passed twice and owner.userId twice, so every item in one batch carries the
      // same pair of times and the same pair of user ids.
      itemList.add(
          new MediaItem(sourceId, media.id, media.generatedAt, media.md5, media.format,
              media.fileSize, timestamp, timestamp, media.sourcePath, media.takenAt,
              media.latitude, media.longitude, media.location, media.duration, media.localPath,
              media.originalFid, owner.userId, owner.userId));
    }
    owner.streamItemDao.saveAll(sqLiteDatabase, itemList);
    owner.touchStream(sourceId);
  }
}
