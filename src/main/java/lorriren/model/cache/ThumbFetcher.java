/*
 * Fetcher behind MediaLoader. Through MediaFetcherBase, its local path opens the full media stream
 * via MediaUtils.openStream, preview fallback included, and its remote path uses the thumbnail
 * URL.
 */
package lorriren.model.cache;

import android.content.Context;

import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;

import java.io.InputStream;

class ThumbFetcher extends MediaFetcherBase {
    private int width;
    private int height;

    public ThumbFetcher(Context context, Media item, int width, int height) {
        super(context, item, "MediaThumbFetcher");
        this.width = width;
        this.height = height;
    }

    @Override protected InputStream loadMedia(Context context, LocalMedia media) {
        return MediaUtils.openStream(context, media);
    }

    @Override protected String loadUrl(Context context, Media item) {
        return PhotoCache.getThumbnailUrl(item);
    }
}
