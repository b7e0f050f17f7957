/*
 * Mutable holder of one cloud file's id, type code, size, path and hash.
 */
package lorriren.model.data;

public class CloudFileRef {
  public long fileId;
  public int fileType;
  public long fileSize;
  public String filePath;
  public String fileHash;
}
