package lorriren.model.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MediaItem extends Media {
  public final long albumId;
  public final long sourceId;
  public String fileName;
  public String thumbnail;
  public long dateAdded;
  public long dateModified;
  public long sortTime;

  /**
   * timestamp is stored as sortTime. The id argument fills the Media slot that copyWith reads back
   * as generatedAt.
   */
  public MediaItem(long albumId, long sourceId, long id, String md5, String sourcePath,
      long fileSize, long rotation, long timestamp, String mimeType, long takenAt,
      double longitude, double latitude, String location, long duration, String fileName,
      String thumbnail, long dateAdded, long dateModified) {
    super(MediaKey.ofStream(albumId, sourceId), id, sourcePath, fileSize, rotation,
        takenAt, longitude, latitude, location, duration);
    this.albumId = albumId;
    this.sourceId = sourceId;
    this.md5 = md5;
    this.format = mimeType;
    this.fileName = fileName;
    this.thumbnail = thumbnail;
    this.dateAdded = dateAdded;
    this.dateModified = dateModified;
    this.sortTime = timestamp;
  }

  /**
   * Copies the item with a new album, dateAdded and sort time. The key is rebuilt from the new
   * albumId, and every other field is carried over.
   */
  public MediaItem copyWith(long albumId, long dateAdded, long sortTime) {
    return new MediaItem(albumId, sourceId, generatedAt, md5, sourcePath, fileSize, rotation,
        sortTime, format, takenAt, longitude, latitude, location, duration, fileName, thumbnail,
        dateAdded, dateModified);
  }

  /**
   * Groups by albumId and keeps input order inside each list.
   */
  public static Map<Long, List<MediaItem>> groupById(List<MediaItem> items) {
    final Map<Long, List<MediaItem>> mediaMap = new HashMap<>();
    for (final MediaItem media : items) {
      List<MediaItem> batch = mediaMap.get(media.albumId);
      if (batch == null) {
        batch = new ArrayList<>();
        mediaMap.put(media.albumId, batch);
      }
      batch.add(media);
    }

    return mediaMap;
  }
}
