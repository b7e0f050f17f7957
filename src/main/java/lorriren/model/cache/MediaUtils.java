/*
 * Opens image data for a local media item, either as a stream or as a decoded bitmap. Full streams
 * go through a MediaStore content URI built from the media's local id, using an opener chosen by
 * the shared UriStreamOpenerResolver, and fall back to the ThumbnailCache preview file. Thumbnail
 * streams read a scaled cache file instead. The open and decode failures caught here yield null
 * rather than an exception.
 */
package lorriren.model.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import lorriren.model.data.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import solid.e.CloseUtils;

public final class MediaUtils {
    /**
     * One resolver is shared by all calls, and it builds a new opener for each URI.
     */
    private static final UriStreamOpenerResolver uriResolver = new UriStreamOpenerResolver();

    /**
     * Videos skip the thumbnail cache and return the full stream from openStream. Other formats
     * need an existing file at media.path and an existing scaled cache file, or null is returned.
     * Scale and opacity are passed straight to ThumbnailCache.
     */
    public static InputStream openThumbStream(Context context, LocalMedia media, float scale, float opacity) {
        InputStream stream = null;
        if ("video".equals(media.format)) {
            stream = openStream(context, media);
        } else if (media.path != null && new File(media.path).exists()) {
            File thumbFile = new ThumbnailCache().getScaledFile(media, scale, opacity);
            if (thumbFile != null && thumbFile.exists()) {
                try {
                    stream = new FileInputStream(thumbFile);
                } catch (FileNotFoundException ignored) {
                }
            }
        }
        return stream;
    }

    /**
     * MediaFetcherBase.cleanup deletes this file when it exists.
     */
    public static File getCacheFile(LocalMedia media) {
        return new ThumbnailCache().getThumbFile(media);
    }

    public static Bitmap loadBitmap(Context context, LocalMedia media) {
        Bitmap bitmap = null;
        // Needs a positive MediaStore id and a non-empty path, otherwise null is returned without
        // any lookup.
        if (media.localId > 0 && !TextUtils.isEmpty(media.path)) {
            Uri uri;
            if ("video".equals(media.format)) {
                // Example: a video with localId 42 gets 42 appended as the last segment of the
                // video external content URI.
                uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + media.localId);
            } else {
                uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + media.localId);
            }
            // The URIs built above have scheme content and authority media, so resolve returns the
            // video or image opener.
            UriStreamOpener opener = uriResolver.resolve(uri);
            if (opener != null) {
                InputStream stream = null;
                try {
                    stream = opener.openStream(context, uri);
                    // Any open or decode failure leaves bitmap null, and the stream is closed on
                    // every path.
                    bitmap = BitmapFactory.decodeStream(stream);
                } catch (Throwable ignored) {
                } finally {
                    CloseUtils.closeQuietly(stream);
                }
            }
        }
        return bitmap;
    }

    public static InputStream openStream(Context context, LocalMedia media) {
        InputStream stream = null;
        if (media.localId > 0 && !TextUtils.isEmpty(media.path)) {
            Uri uri;
            if ("video".equals(media.format)) {
                uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + media.localId);
            } else {
                uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + media.localId);
            }
            UriStreamOpener opener = uriResolver.resolve(uri);
            if (opener != null) {
                try {
                    // A throwing opener is treated like a null result, which leads to the
                    // preview-file fallback below.
                    stream = opener.openStream(context, uri);
                } catch (Throwable ignored) {
                }
                // The fallback runs only while the original file still exists at media.path.
                if (stream == null && media.path != null && new File(media.path).exists()) {
                    File cacheFile = new ThumbnailCache().getPreviewFile(media);
                    if (cacheFile != null && cacheFile.exists()) {
                        try {
                            stream = new FileInputStream(cacheFile);
                        } catch (FileNotFoundException ignored) {
                        }
                    }
                }
            }
        }
        return stream;
    }

    static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    static boolean isVideoUri(Uri uri) {
        return isMediaUri(uri) && uri.getPathSegments().contains("video");
    }
}
