/*
 * Stream media record from the API that converts into either a stream-bound MediaItem or a
 * CloudMedia. Both conversions parse the timestamp strings through DateFormats and reduce the
 * location object to its string, or null when absent.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.MediaItem;
import lorriren.model.util.DateFormats;

public final class NStreamMedia extends NAbsMedia {

    public long creator;
    public long owner;

    /**
     * The stream id comes from the caller rather than the record; postedAt, creator and owner are
     * carried here but not in toCloudMedia.
     */
    public MediaItem toStreamMedia(long streamId) {
        String locationStr = location != null ? location.str : null;
        return new MediaItem(streamId, id, DateFormats.parseTime(generatedAt), md5, format, size,
            DateFormats.parseTime(createdAt), DateFormats.parseTime(postedAt), sourcePath,
            DateFormats.parseTime(taken),
            latitude, longitude, locationStr, duration, token, originalFid, creator, owner);
    }

    @Override
    public CloudMedia toCloudMedia() {
        String locationStr = location != null ? location.str : null;
        // Fills the three slots before secret with the fixed values 0, 0L and null.
        return new CloudMedia(id, DateFormats.parseTime(generatedAt), md5, format, size,
            DateFormats.parseTime(createdAt), sourcePath,
            DateFormats.parseTime(taken), latitude, longitude, locationStr, duration, token,
            originalFid, 0, 0L, null, secret);
    }
}
