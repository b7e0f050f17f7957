/*
 * Media found on the device, keyed by a local id, with sync state kept in mutable fields;
 * resolveFolderId maps a media to a folder tag id.
 */
package lorriren.model.data;

import android.text.TextUtils;

import java.io.File;

import lorriren.model.StoragePathManager;

public final class LocalMedia extends Media {
    public final long localId;
    public int syncState;
    public int syncPriority;
    public int failType;
    public long cvId;
    public String failInfo;
    public String originalLocalPath;
    public String path;

    public LocalMedia(long localId, String sourcePath, long generatedAt, long createdAt, String format,
                      long fileSize, long takenAt, double latitude, double longitude, long duration) {
        // Arguments are reordered for Media, whose constructor takes format and fileSize before
        // createdAt. sourcePath is stored in path here, not in Media.sourcePath.
        super(MediaKey.ofLocal(localId), generatedAt, format, fileSize, createdAt, takenAt, latitude, longitude, "", duration); // by default not specify location..
        this.localId = localId;
        this.path = sourcePath;
    }

    /**
     * Videos map to 3; otherwise an empty or null path gives 0, and a path such as a/b/c.jpg looks
     * up the tag id of its parent a/b.
     */
    public static long resolveFolderId(StoragePathManager pathManager, LocalMedia local) {
        if ("video".equals(local.format)) {
            return 3;
        }
        return TextUtils.isEmpty(local.path) ? 0 : pathManager.getPathTagId(new File(local.path).getParent());
    }
}
