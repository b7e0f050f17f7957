/*
 * Immutable facts about one media in an album, set once through one of three constructors that
 * differ in argument order and in which fields they fill.
 */
package lorriren.model.data;

public final class MediaMeta {
    public final long albumId;
    public final long mediaId;
    public final String path;

    public final long size;
    public final long duration;
    public final String md5;
    public final long takenAt;
    public final String location;

    /**
     * Takes duration before md5 and leaves location null.
     */
    public MediaMeta(long albumId, long mediaId, String path, long size, long duration, String md5, long takenAt) {
        this.albumId = albumId;
        this.mediaId = mediaId;
        this.path = path;
        this.size = size;
        this.md5 = md5;
        this.takenAt = takenAt;
        this.location = null;
        this.duration = duration;
    }

    /**
     * Same order without duration, which becomes 0; location is null.
     */
    public MediaMeta(long albumId, long mediaId, String path, long size, String md5, long takenAt) {
        this.albumId = albumId;
        this.mediaId = mediaId;
        this.path = path;
        this.size = size;
        this.md5 = md5;
        this.takenAt = takenAt;
        this.location = null;
        this.duration = 0;
    }

    /**
     * Only this constructor sets location; duration comes last here, after location, unlike in the
     * first constructor.
     */
    public MediaMeta(long albumId, long mediaId, String path, long size, String md5, long takenAt, String location, long duration) {
        this.albumId = albumId;
        this.mediaId = mediaId;
        this.path = path;
        this.size = size;
        this.md5 = md5;
        this.takenAt = takenAt;
        this.location = location;
        this.duration = duration;
    }

}
