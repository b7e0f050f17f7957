/*
 * Identifies a thumbnail load in Glide's caches: "lo-" plus localId for LocalMedia, or "mo-" plus
 * the id for CloudMedia and MediaItem. These prefixes differ from OriginalKey's "lp-" and "mp-",
 * so the thumbnail and original entries for the same media never share a digest. equals accepts
 * only another ThumbKey2.
 */
package lorriren.model.cache;

import com.bumptech.glide.load.Key;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;

import java.security.MessageDigest;

class ThumbKey2 implements Key {
    private String key = "";

    public ThumbKey2(Media media) {
        key = buildThumbKey(media);
    }

    public String buildThumbKey(Media media) {
        String cacheKey;
        if (media instanceof LocalMedia) {
            cacheKey = "lo-" + ((LocalMedia) media).localId;
        } else if (media instanceof CloudMedia) {
            cacheKey = "mo-" + ((CloudMedia) media).id;
        } else if (media instanceof MediaItem) {
            // As with CloudMedia, so sourceId 5 here and CloudMedia id 5 both give "mo-5".
            cacheKey = "mo-" + ((MediaItem) media).sourceId;
        } else {
            // Other Media subtypes throw when the key is constructed.
            throw new IllegalStateException("Unknown type of media: " + media);
        }
        return cacheKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ThumbKey2) {
            ThumbKey2 that = (ThumbKey2) o;
            return this.key.equals(that.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(key.getBytes(CHARSET));
    }
}
