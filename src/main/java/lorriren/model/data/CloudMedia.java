/*
 * Media subclass for a cloud-side item, built either from full field values or from a flatbuffers
 * RecordTable row through fromRecord. The constructor hands MediaKey.ofMedia(id) and the timing,
 * format, size and geo values to Media. It then sets md5, sourcePath and deleted, which this class
 * does not declare, alongside its own fields.
 */
package lorriren.model.data;

import lorriren.model.data.flatbuffers.RecordTable;

public final class CloudMedia extends Media {
  public String originalFid;
  public int qualityScore;
  public long simClass;
  public long id;
  public String localPath;
  public long[] faceIds;

  /**
   * Only five values come from the record: timestamp as id, hash as md5, path as sourcePath, title
   * as localPath and extra as originalFid. Every number is zero, strings are empty, faceIds is
   * null and deleted is false.
   */
  public static CloudMedia fromRecord(RecordTable record) {
    return new CloudMedia(record.getTimestamp(), 0L, record.getHash(), "", 0L, 0L, record.getPath(), 0L,
        0.0, 0.0, "", 0L, record.getTitle(), record.getExtra(), 0, 0L, null, false);
  }

  public long getId() {
    return generatedAt;
  }

  public CloudMedia(long id, long generatedAt, String md5, String format, long fileSize,
      long createdAt, String sourcePath, long takenAt, double latitude, double longitude,
      String location, long duration, String localPath, String originalFid, int qualityScore,
      long simClass, long[] faceIds, boolean deleted) {
    super(MediaKey.ofMedia(id), generatedAt, format, fileSize, createdAt, takenAt, latitude,
        longitude, location, duration);
    this.id = id;
    this.md5 = md5;
    this.sourcePath = sourcePath;
    this.localPath = localPath;
    this.originalFid = originalFid;
    this.qualityScore = qualityScore;
    this.simClass = simClass;
    this.faceIds = faceIds;
    this.deleted = deleted;
  }

  @Override public String toString() {
    return "CloudMedia{" +
        "id=" + id +
        ", originalFid='" + originalFid + '\'' +
        ", qualityScore=" + qualityScore +
        ", simClass=" + simClass +
        ", secret=" + (deleted ? "true" : "false") +
        "} " + super.toString();
  }
}
