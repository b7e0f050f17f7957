/*
 * Media subclass keyed by MediaKey.ofStream(albumId, sourceId), so one source item placed under
 * two album ids gets two distinct keys. The constructor stores several arguments in fields with
 * other names, as its doc lists, and copyWith depends on that mapping to rebuild an item.
 */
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
   * postedAt is stored as sortTime, creator as dateAdded and owner as dateModified, token as
   * thumbnail and originalFid as fileName. The id argument fills the Media slot that copyWith reads back
   * as generatedAt.
   */
  public MediaItem(long albumId, long sourceId, long id, String md5, String format,
      long fileSize, long createdAt, long postedAt, String sourcePath, long takenAt,
      double latitude, double longitude, String location, long duration, String token,
      String originalFid, long creator, long owner) {
    super(MediaKey.ofStream(albumId, sourceId), id, format, fileSize, createdAt,
        takenAt, latitude, longitude, location, duration);
    this.albumId = albumId;
    this.sourceId = sourceId;
    this.md5 = md5;
    this.sourcePath = sourcePath;
    this.fileName = originalFid;
    this.thumbnail = token;
    this.dateAdded = creator;
    this.dateModified = owner;
    this.sortTime = postedAt;
  }

  /**
   * Returns a new item with the given albumId, dateAdded and sortTime and every other value
   * carried over. dateAdded and sortTime are passed in the creator and postedAt slots so they land
   * back in the same fields. The key is rebuilt from the new albumId.
   */
  public MediaItem copyWith(long albumId, long dateAdded, long sortTime) {
    return new MediaItem(albumId, sourceId, generatedAt, md5, format, fileSize, createdAt,
        sortTime, sourcePath, takenAt, latitude, longitude, location, duration, thumbnail, fileName,
        dateAdded, dateModified);
  }

  /**
   * Buckets items by albumId, not by their own id. Each list keeps input order, map order is not
   * defined, and an empty input yields an empty map.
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
