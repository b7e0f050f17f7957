/*
 * Builds the list of file URIs to share, on whatever thread subscribes. It resolves each media by
 * the cheapest route: an existing local file, then an existing copy in shareDir, then a cached
 * download copied over, and last a fresh download followed by a copy. It emits exactly one list
 * and then completes.
 */
package lorriren.util;

import android.net.Uri;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import com.squareup.okhttp.OkHttpClient;

import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.util.UrlTemplate;
import solid.e.FileOps;
import solid.e.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ShareUriLoader implements OnSubscribe<ArrayList<Uri>> {
    final List<? extends Media> items;
    final File downloadDir;
    final File shareDir;
    final UrlTemplate urlResolver;
    final OkHttpClient httpClient;

    ShareUriLoader(List<? extends Media> medias,
                   File downloadDir,
                   File shareDir,
                   UrlTemplate urlResolver,
                   OkHttpClient httpClient) {
        this.items = medias;
        this.downloadDir = downloadDir;
        this.shareDir = shareDir;
        this.urlResolver = urlResolver;
        this.httpClient = httpClient;
    }

    @Override
    public void call(Subscriber<? super ArrayList<Uri>> subscriber) {
        ArrayList<Uri> list = new ArrayList<>();
        for (Media media : items) {
            // Local media whose file is missing fall through and are fetched like remote ones.
            if (LocalMedia.class.isAssignableFrom(media.getClass())) {
                LocalMedia localMedia = LocalMedia.class.cast(media);
                if (FileOps.exists(localMedia.path)) {
                    list.add(Uri.fromFile(new File(localMedia.path)));
                    continue;
                }
            }

            String baseName = media.getKey().toString();
            String ext = FileUtils.resolveExtension(media.sourcePath, media.format);
            // For a key of 42 and an extension of jpg, the download cache file is downloadDir/42
            // and the shared file is shareDir/42.jpg.
            String shareFileName = baseName + '.' + ext;

            File downloadFile = new File(downloadDir, baseName);
            File shareFile = new File(shareDir, shareFileName);
            if (shareFile.exists()) {
                list.add(Uri.fromFile(shareFile));
                continue;
            }

            // The cached download is copied, not moved, so it stays in downloadDir for later
            // shares.
            if (downloadFile.exists() && FileOps.copy(downloadFile, shareFile) && shareFile.exists()) {
                list.add(Uri.fromFile(shareFile));
                continue;
            }

            String urlString = urlResolver.fillMedia(media);
            boolean success = ShareHelper.downloadImage(httpClient, downloadFile, urlString);
            if (!success) {
                Logger.e(ShareHelper.TAG, "download failed: " + urlString);
                // A failed item is logged and dropped, so the list can be shorter than the input,
                // or empty.
                continue;
            }
            if (FileOps.copy(downloadFile, shareFile) && shareFile.exists()) {
                list.add(Uri.fromFile(shareFile));
            }
        }

        subscriber.onNext(list);
        subscriber.onCompleted();
    }
}
