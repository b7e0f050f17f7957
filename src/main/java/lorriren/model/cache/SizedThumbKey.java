/*
 * Glide cache key for sized thumbnails, built from a media item's local or remote id. Equal key
 * strings give equal keys and the same disk cache entry. The lst- and mst- prefixes keep these
 * entries apart from ThumbKey's lt- and mt- keys.
 */
package lorriren.model.cache;

import com.bumptech.glide.load.Key;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;

import java.security.MessageDigest;

class SizedThumbKey implements Key {
    private String key = "";

    public SizedThumbKey(Media media) {
        key = keyOf(media);
    }

    /**
     * A local id of 42 gives lst-42. A CloudMedia whose id equals a MediaItem's sourceId gets the
     * same key. Any other media type throws.
     */
    public String keyOf(Media media) {
        String key;
        if (media instanceof LocalMedia) {
            key = "lst-" + ((LocalMedia) media).localId;
        } else if (media instanceof CloudMedia) {
            key = "mst-" + ((CloudMedia) media).id;
        } else if (media instanceof MediaItem) {
            key = "mst-" + ((MediaItem) media).sourceId;
        } else {
            throw new IllegalStateException("Unknown type of media: " + media);
        }
        return key;
    }

    @Override public boolean equals(Object o) {
        return o instanceof SizedThumbKey
            && key.equals(((SizedThumbKey) o).key);
    }

    @Override public int hashCode() {
            return key.hashCode();
    }

    @Override public void updateDiskCacheKey(MessageDigest digest) {
        // Only the key string feeds the digest, so different requested sizes of one item share a
        // disk cache entry.
        digest.update(key.getBytes(CHARSET));
    }
}
