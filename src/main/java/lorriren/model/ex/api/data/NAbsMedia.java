/*
 * Base for media records read from the server. Subclasses inherit the public fields and call
 * toCloudMedia to build the app-side CloudMedia, which parses the date strings and unwraps the
 * location text on the way.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.CloudMedia;
import lorriren.model.util.DateFormats;

@SuppressWarnings("unused")
public abstract class NAbsMedia {

    public long id;
    public long simclass;

    public double latitude;
    public double longitude;

    public long size;
    public String md5;
    public String taken;
    public String format;
    public NJsonObjectString location;
    public long duration;

    public String createdAt;
    public String generatedAt;
    public String sourcePath;
    public String token;

    public String originalFid;
    public String postedAt;

    public int qualityScore;
    public boolean deleted;

    public long[] tags;
    public boolean secret;

    /**
     * Arguments are passed by position, so their order must match the CloudMedia constructor.
     * postedAt and deleted are not carried over, and a null location gives a null location string.
     */
    protected CloudMedia toCloudMedia() {
        String locationStr = location != null ? location.str : null;
        return new CloudMedia(id, DateFormats.parseTime(generatedAt), md5, format, size,
                DateFormats.parseTime(createdAt), sourcePath, DateFormats.parseTime(taken),
                latitude, longitude, locationStr, duration, token, originalFid, qualityScore,
                simclass, tags, secret);
    }
}
