/*
 * Selects the cache files that belong to one media id, matching on the file name prefix;
 * ThumbnailCache.findGlideCacheFile uses it.
 */
package lorriren.model.cache;

import java.io.File;
import java.io.FileFilter;

class MediaFileFilter implements FileFilter {
	final ThumbnailCache cache;
	final long mediaId;

	MediaFileFilter(ThumbnailCache cache, long mediaId) {
		this.cache = cache;
		this.mediaId = mediaId;
	}

	@Override
	public boolean accept(File pathname) {
		String name = pathname.getName();
		String prefix = "mt-" + mediaId;
		// The digit check stops id 12 from matching "mt-123", while "mt-12" and "mt-12.x" still
		// pass.
		return name.startsWith(prefix)
				&& (name.length() == prefix.length() || !Character.isDigit(name.charAt(prefix.length())));
	}
}
