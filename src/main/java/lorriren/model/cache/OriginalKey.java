/*
 * Identifies an original-image load in Glide's caches by one string: "lp-" plus localId for
 * LocalMedia, or "mp-" plus the id for CloudMedia and MediaItem. Equality, hash and the disk-cache
 * digest are all derived from that string.
 */
package lorriren.model.cache;

import com.bumptech.glide.load.Key;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;

import java.security.MessageDigest;

class OriginalKey implements Key {
	private String key = "";

	public OriginalKey(Media media) {
		key = buildOriginalKey(media);
	}

	public String buildOriginalKey(Media media) {
		String cacheKey;
		if (media instanceof LocalMedia) {
			cacheKey = "lp-" + ((LocalMedia) media).localId;
		} else if (media instanceof CloudMedia) {
			cacheKey = "mp-" + ((CloudMedia) media).id;
		} else if (media instanceof MediaItem) {
			// MediaItem shares the "mp-" prefix, so sourceId 5 here and a CloudMedia with id 5
			// both give "mp-5" and reach the same cache entry.
			cacheKey = "mp-" + ((MediaItem) media).sourceId;
		} else {
			// Any other Media subtype fails here, when the key is constructed.
			throw new IllegalStateException("Unknown type of media: " + media);
		}
		return cacheKey;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof OriginalKey) {
			OriginalKey that = (OriginalKey) o;
			return key.equals(that.key);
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
