package lorriren.opengl.data;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;

import lorriren.opengl.util.Job;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A photo, a video or a set of them, bound to its path on creation.
 */
public abstract class MediaObject {
    public static final int MEDIA_TYPE_UNKNOWN = 1;
    public static final int MEDIA_TYPE_IMAGE = 2;
    public static final int MEDIA_TYPE_VIDEO = 4;

    /**
     * The item can hand out a region decoder for its full image.
     */
    public static final int SUPPORT_FULL_IMAGE = 1 << 6;

    /**
     * Image request types: a screen-sized picture, or a small square thumbnail.
     */
    public static final int TYPE_THUMBNAIL = 1;
    public static final int TYPE_MICROTHUMBNAIL = 2;

    private static final AtomicLong VERSION = new AtomicLong(0);
    private static int thumbnailTargetSize = 1024;
    private static int microthumbnailTargetSize = 200;

    protected final MediaPath itemPath;
    // not the object's own monitor: items wait on that while they download
    private final Object resourceLock = new Object();
    protected MediaResource resource;
    protected long dataVersion;

    public MediaObject(MediaPath path, long version) {
        itemPath = path;
        dataVersion = version;
        path.setObject(this);
    }

    public static long nextVersionNumber() {
        return VERSION.incrementAndGet();
    }

    /**
     * Side length in pixels that a decoded picture of the given request type aims at.
     */
    public static int getTargetSize(int type) {
        switch (type) {
            case TYPE_THUMBNAIL:
                return thumbnailTargetSize;
            case TYPE_MICROTHUMBNAIL:
                return microthumbnailTargetSize;
            default:
                throw new IllegalArgumentException("unknown image type " + type);
        }
    }

    public static void setTargetSizes(int thumbnail, int microthumbnail) {
        thumbnailTargetSize = thumbnail;
        microthumbnailTargetSize = microthumbnail;
    }

    public MediaPath getPath() {
        return itemPath;
    }

    public long getDataVersion() {
        return dataVersion;
    }

    /**
     * What the viewer holds for this object: decoded pictures and the jobs making them.
     */
    public MediaResource getResource() {
        synchronized (resourceLock) {
            if (resource == null) {
                resource = new MediaResource();
            }
            return resource;
        }
    }

    public Job<Bitmap> requestImage(int type) {
        throw new UnsupportedOperationException(itemPath + " has no image");
    }

    public Job<BitmapRegionDecoder> requestLargeImage() {
        throw new UnsupportedOperationException(itemPath + " has no full image");
    }

    /**
     * 0 while the size is not known.
     */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public int getRotation() {
        return 0;
    }

    public boolean isLoading() {
        return false;
    }

    public int getSupportedOperations() {
        return 0;
    }

    public int getMediaType() {
        return MEDIA_TYPE_UNKNOWN;
    }
}
