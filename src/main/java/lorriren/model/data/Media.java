/*
 * Abstract base for a media item: capture and file facts are final and set once through the
 * protected constructor, while sourcePath, the deleted flag, md5 and location stay mutable. The
 * MediaKey passed in is the item's identity and can't be replaced later. getLocation turns the
 * location string into a Location on each call.
 */
package lorriren.model.data;

import android.support.annotation.Nullable;
import android.text.TextUtils;

public abstract class Media {
    public final long generatedAt;
    public final String format;
    public final long fileSize;
    public final long createdAt;
    public final long takenAt;
    public final double latitude;
    public final double longitude;
    public final long duration;
    public String sourcePath;
    public boolean deleted;
    @Nullable
    public String md5;
    /**
     * The constructor overwrites this initializer, so a null passed in stays null rather than
     * empty.
     */
    public String location = "";
    private final MediaKey key;

    protected Media(MediaKey key, long generatedAt, String format, long fileSize, long createdAt, long takenAt,
                    double latitude, double longitude, String location, long duration) {
        this.key = key;
        this.generatedAt = generatedAt;
        this.format = format;
        this.fileSize = fileSize;
        this.createdAt = createdAt;
        this.takenAt = takenAt;
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
        this.duration = duration;
    }

    @Nullable
    public Location getLocation() {
        // TextUtils.isEmpty covers both null and the empty string, so either gives null; any other
        // text goes to Location.create anew on every call.
        return TextUtils.isEmpty(location) ? null : Location.create(location);
    }

    public final MediaKey getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "Media{" +
                "key=" + key +
                ", md5='" + md5 + '\'' +
                ", generatedAt=" + generatedAt +
                ", format='" + format + '\'' +
                ", fileSize=" + fileSize +
                ", createdAt=" + createdAt +
                ", sourcePath='" + sourcePath + '\'' +
                ", takenAt=" + takenAt +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", location='" + location + '\'' +
                ", duration=" + duration +
                '}';
    }
}
