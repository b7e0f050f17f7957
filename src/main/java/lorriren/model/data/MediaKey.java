/*
 * Identifies a media item in one of three forms, a local id, a media id, or a stream id with a
 * media id, built by static factories since the constructor is private. toString writes each form
 * as text and parse reads it back, so a key can round-trip through strings. equals and hashCode
 * compare all four fields, and the fields a form doesn't use stay 0.
 */
package lorriren.model.data;

public class MediaKey {
    private int type;
    private long localId;
    private long mediaId;
    private long streamId;

    public static MediaKey ofLocal(long id) {
        MediaKey key = new MediaKey();
        key.type = 1;
        key.localId = id;
        return key;
    }

    public static MediaKey ofMedia(long id) {
        MediaKey key = new MediaKey();
        key.type = 2;
        key.mediaId = id;
        return key;
    }

    public static MediaKey ofStream(long streamId, long mediaId) {
        MediaKey key = new MediaKey();
        key.type = 3;
        key.mediaId = mediaId;
        key.streamId = streamId;
        return key;
    }

    /**
     * Null or empty gives null; an unknown prefix throws IllegalStateException, and a non-numeric
     * id throws NumberFormatException from Long.parseLong.
     */
    public static MediaKey parse(String value) {
        if (value == null || value.equals("")) {
            return null;
        }
        // local- and media- are both six characters long, so substring(6) leaves just the id:
        // local-42 gives 42.
        if (value.startsWith("local-")) {
            return MediaKey.ofLocal(Long.parseLong(value.substring(6)));
        }
        if (value.startsWith("media-")) {
            return MediaKey.ofMedia(Long.parseLong(value.substring(6)));
        }
        if (value.startsWith("stream-")) {
            // The stream id lies between the first and last dash: for stream-12-34, p1 is 6 and p2
            // is 9, giving stream id 12 and media id 34.
            int p1 = value.indexOf('-');
            int p2 = value.lastIndexOf('-');
            return MediaKey.ofStream(Long.parseLong(value.substring(p1 + 1, p2)), Long.parseLong(value.substring(p2 + 1)));
        }
        throw new IllegalStateException("Unknown media key " + value);
    }

    private MediaKey() {
    }

    public int getType() {
        return type;
    }

    public long getLocalId() {
        return localId;
    }

    public long getMediaId() {
        return mediaId;
    }

    public long getStreamId() {
        return streamId;
    }

    @Override
    public String toString() {
        if (type == 1) {
            return "local-" + localId;
        }
        if (type == 2) {
            return "media-" + mediaId;
        }
        if (type == 3) {
            return "stream-" + streamId + "-" + mediaId;
        }
        if (type == 4) {
            return "recycler-" + localId;
        }
        throw new IllegalStateException("Unknown type of media key " + type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaKey mediaKey = (MediaKey) o;

        // Type takes part, so ofMedia(5) and ofStream(0, 5) differ though their other fields
        // match.
        return type == mediaKey.type && localId == mediaKey.localId && mediaId == mediaKey.mediaId && streamId == mediaKey.streamId;

    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (int) (localId ^ (localId >>> 32));
        result = 31 * result + (int) (mediaId ^ (mediaId >>> 32));
        result = 31 * result + (int) (streamId ^ (streamId >>> 32));
        return result;
    }
}
