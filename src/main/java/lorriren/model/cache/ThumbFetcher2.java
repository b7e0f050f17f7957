/*
 * Fetches thumbnail streams by overriding loadData directly, so the base-class hooks, which return
 * null here, are bypassed. Local media are opened through MediaUtils.openThumbStream and handed to
 * Glide's callback. Any other media type is reported as a failed load, so this fetcher never goes
 * to the network.
 */
package lorriren.model.cache;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;

import java.io.InputStream;

class ThumbFetcher2 extends MediaFetcherBase {
    /**
     * Its own references to the constructor's media and context, which loadData reads.
     */
    private Media media2;
    private Context context2;
    private int width;
    private int height;

    public ThumbFetcher2(Context context, Media media, int width, int height) {
        super(context, media, "MediaOriginalFetcher");
        this.media2 = media;
        this.context2 = context;
        this.width = width;
        this.height = height;
    }

    @Override
    protected InputStream loadMedia(Context context, LocalMedia media) {
        return null;
    }

    @Override
    protected String loadUrl(Context context, Media media) {
        return null;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        if (media2 instanceof LocalMedia) {
            LocalMedia local = (LocalMedia) this.media2;
            // Stores the opened stream in the inherited stream field and passes zero as the height
            // argument.
            stream = MediaUtils.openThumbStream(context2, local, width, 0.0f);
            callback.onDataReady(stream);
        } else {
            // CloudMedia and MediaItem models always end here.
            callback.onLoadFailed(new Exception("Thumbnail requires local media"));
        }
    }
}
