/*
 * Fetcher used by ThumbLoader. Through MediaFetcherBase, it reads the local copy from a scaled
 * thumbnail cache file and otherwise fetches the remote thumbnail URL.
 */
package lorriren.model.cache;

import android.content.Context;

import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;

import java.io.InputStream;

class SizedThumbFetcher extends MediaFetcherBase {
    private int width;
    private int height;

    public SizedThumbFetcher(Context context, Media item, int width, int height) {
        super(context, item, "MediaThumbFetcher");
        this.width = width;
        this.height = height;
    }

    @Override protected InputStream loadMedia(Context context, LocalMedia media) {
        // The requested width goes in as the scale and 0 as the opacity.
        return MediaUtils.openThumbStream(context, media, width, 0);
    }

    @Override protected String loadUrl(Context context, Media item) {
        return PhotoCache.getThumbnailUrl(item);
    }
}
