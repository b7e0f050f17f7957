/*
 * Glide data fetcher that turns a Media item into an image stream. It first asks the lib_dao
 * repository bean for a local counterpart and lets the subclass's loadMedia open it. When that
 * gives nothing and the item is a CloudMedia or MediaItem, it fetches the subclass's loadUrl over
 * HTTP instead. The stream field is shared by loadData and cleanup, and the resolved local media
 * is kept so cleanup can delete its thumbnail cache file after the load.
 */
package lorriren.model.cache;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.Priority;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.error.ClientException;

import java.io.File;
import java.io.InputStream;

import solid.e.CloseUtils;
import solid.e.Logger;

abstract class MediaFetcherBase implements DataFetcher<InputStream> {
    private final Context context;
    private final Media item;
    private final String tag;
    protected InputStream stream;
    private LocalMedia media;

    MediaFetcherBase(Context context, Media item, String tag) {
        // Holds the application context, which outlives whatever context the caller passed in.
        this.context = context.getApplicationContext();
        this.item = item;
        this.tag = tag;
    }

    @Override public void loadData(Priority p, DataCallback<? super InputStream> cb) {
        try {
            // The result is stored in the field, not a local, because cleanup later needs it to
            // find the cache file to delete.
            media = ((MediaRepository) App.getInstance().getBean("lib_dao")).toLocalMedia(item);
            if (media != null) {
                try {
                    stream = loadMedia(context, media);
                    if (stream != null) {
                        cb.onDataReady(stream);
                        return;
                    }
                } catch (Throwable err) {
                    // A throwing local open is treated like a null stream, so the load falls
                    // through to the remote path instead of failing.
                    stream = null;
                }
            }
            // Items of other types with no local copy reach cb.onDataReady below with a null stream.
            if (item instanceof CloudMedia || item instanceof MediaItem) {
                String url = loadUrl(context, item);
                if (!TextUtils.isEmpty(url)) {
                    Request req = new Request.Builder()
                        .url(url)
                        .build();
                    Response resp = App.getInstance().createHttpClient().newCall(req).execute();
                    // No response, 404 or 403 counts as missing and ends in a noPreview failure.
                    // Any other status code, including other error codes, has its body streamed.
                    if (!isMissing(resp)) {
                        String lengthStr = resp.header("Content-Length");
                        // Wraps the body so that reads are checked against the Content-Length
                        // header value.
                        stream = ContentLengthInputStream.obtain(resp.body().byteStream(), lengthStr);
                    } else {
                        if (resp != null) {
                            CloseUtils.closeQuietly(resp.body().byteStream());
                        }
                        throw ClientException.noPreview();
                    }
                } else {
                    throw ClientException.noPreview();
                }
            }
            // Reached with the remote stream, or with whatever the stream field holds for items
            // that are neither cloud nor remote.
            cb.onDataReady(stream);
        } catch (Exception err) {
            Logger.d(tag, "failed to fetch media image: " + item.getKey());
            cb.onLoadFailed(err);
            CloseUtils.closeQuietly(stream);
            stream = null;
        }
    }

    @Override
    public final void cleanup() {
        // Closes the stream handed to Glide, then deletes the local media's thumbnail cache file
        // if it exists, so that file is removed after each load.
        CloseUtils.closeQuietly(stream);
        if (null != media) {
            File cacheFile = MediaUtils.getCacheFile(media);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
        }
    }

    /**
     * Empty, so an HTTP call already running is not interrupted.
     */
    @Override public final void cancel() {
    }

    @Override public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override public com.bumptech.glide.load.DataSource getDataSource() {
        // Reports REMOTE for every load, including loads served from local files.
        return com.bumptech.glide.load.DataSource.REMOTE;
    }

    private boolean isMissing(Response resp) {
        return resp == null || resp.code() == 404 || resp.code() == 403;
    }

    /**
     * Returns a stream for the local copy, or null to fall through to the remote path. Throwing is
     * handled the same way as returning null.
     */
    protected abstract InputStream loadMedia(Context context, LocalMedia media);

    /**
     * Returns the URL to fetch. A null or empty URL fails the load with noPreview.
     */
    protected abstract String loadUrl(Context context, Media item);
}
