/*
 * Supplies the MediaFetcherBase hooks for original-model loads. Local media are read through
 * MediaUtils.openThumbStream at the size Glide requested, and other media get a URL from
 * PhotoCache. The size is fixed when the fetcher is constructed.
 */
package lorriren.model.cache;

import android.content.Context;

import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;

import java.io.InputStream;

class OriginalFetcher extends MediaFetcherBase {
    private int width;
    private int height;

    public OriginalFetcher(Context context, Media media, int width, int height) {
        super(context, media, "MediaOriginalFetcher");
        this.width = width;
        this.height = height;
    }

    @Override
    protected InputStream loadMedia(Context context, LocalMedia media) {
        return MediaUtils.openThumbStream(context, media, width, height);
    }

    @Override
    protected String loadUrl(Context context, Media media) {
        // Videos take the thumbnail URL; any other format, including a null one, takes the preview
        // URL.
        String url = "video".equals(media.format) ? PhotoCache.getThumbnailUrl(media) : PhotoCache.getPreviewUrl(media);
        return url;
    }
}
