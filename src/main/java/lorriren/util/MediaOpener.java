/*
 * Opens a media item in an external video viewer. openMedia resolves the Uri on the io scheduler
 * through OpenMediaAction. Then, on the main thread, OpenMediaSubscriber either launches the
 * viewer with startViewer or shows a toast when no Uri was found.
 */
package lorriren.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;

import java.io.File;

public final class MediaOpener {

    public static void openMedia(Context context, Media media) {
        rx.Observable.create(new OpenMediaAction(context, media))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OpenMediaSubscriber(context, media));
    }

    /**
     * Sources are tried in order: the repository's local copy, then the cache fallback file, then
     * a tokenized URL for CloudMedia or MediaItem. A fallback file counts only if its length
     * equals media.fileSize. A null result means no source was found, and OpenMediaAction turns it
     * into an error.
     */
    static Uri resolveMediaUri(Context context, Media media) {
        Uri uri = null;

        MediaRepository repository = (MediaRepository) App.getInstance().getBean("lib_dao");
        LocalMedia localMedia = repository.toLocalMedia(media);
        if (localMedia != null) {
            uri = Uri.fromFile(new File(localMedia.path));
        } else {
            File fallback = PhotoCache.getFallbackFile(media);
            if (fallback != null && fallback.exists() && fallback.length() == media.fileSize) {
                uri = Uri.fromFile(fallback);
            } else if (media instanceof CloudMedia) {
                String url = PhotoCache.getUrlWithToken((CloudMedia) media);
                uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
            } else if (media instanceof MediaItem) {
                String url = PhotoCache.getUrlWithToken((MediaItem) media);
                if (!TextUtils.isEmpty(url)) {
                    uri = Uri.parse(url);
                }
            }
        }

        return uri;
    }

    static void startViewer(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
