/*
 * Mutable holder for a total size, photo and video counts, and a favorite flag that the
 * constructor leaves false.
 */
package lorriren.action;

public class MediaStats {
    public boolean favorite = false;
    public long totalSize = 0;
    public long photoCount = 0;
    public long videoCount = 0;

    public MediaStats(long totalSize, long photoCount, long videoCount) {
        this.totalSize = totalSize;
        this.photoCount = photoCount;
        this.videoCount = videoCount;
    }
}
