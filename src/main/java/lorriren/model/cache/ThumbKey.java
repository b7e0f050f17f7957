/*
 * Glide cache key for full-media thumbnails, built from a media item's local or remote id. The lt-
 * and mt- prefixes keep these entries apart from SizedThumbKey's lst- and mst- keys for the same
 * item.
 */
package lorriren.model.cache;

import com.bumptech.glide.load.Key;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;

import java.security.MessageDigest;

class ThumbKey implements Key {
    private String key = "";

    public ThumbKey(Media media) {
        key = keyOf(media);
    }

    /**
     * A local id of 7 gives lt-7. A CloudMedia id and a MediaItem sourceId with the same value
     * share one mt- key. Any other media type throws.
     */
    public String keyOf(Media media) {
        String key;
        if (media instanceof LocalMedia) {
            key = "lt-" + ((LocalMedia) media).localId;
        } else if (media instanceof CloudMedia) {
            key = "mt-" + ((CloudMedia) media).id;
        } else if (media instanceof MediaItem) {
            key = "mt-" + ((MediaItem) media).sourceId;
        } else {
            throw new IllegalStateException("Unknown type of media: " + media);
        }
        return key;
    }

    @Override public boolean equals(Object o) {
        return o instanceof ThumbKey
            && key.equals(((ThumbKey) o).key);
    }

    @Override public int hashCode() {
        return key.hashCode();
    }

    @Override public void updateDiskCacheKey(MessageDigest digest) {
        // Only the key string feeds the disk cache digest, so the size passed to the fetcher does
        // not split entries.
        digest.update(key.getBytes(CHARSET));
    }
}
