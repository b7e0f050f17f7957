/*
 * Entry points for getting files into the system media store. They scan lists of Uris or an
 * intent's Uris as Rx observables, broadcast a single-file scan, run direct MediaScannerConnection
 * scans, write .nomedia markers and delete an item from both the repository and the store. The
 * observable methods only wrap OnSubscribe actions, so no work starts until subscription.
 */
package lorriren.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import lorriren.model.MediaRepository;
import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.LocalMedia;

import solid.e.CollectionUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MediaScanner {
    public static rx.Observable<List<Uri>> scanUris(Context context, List<Uri> uris) {
        return rx.Observable.create(new ScanUrisAction(uris, context));
    }

    public static void broadcastScan(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * The listener is wrapped in a ForwardingScanListener before it is handed to
     * MediaScannerConnection.scanFile.
     */
    public static void scanPaths(Context context, String[] paths, String[] mimes, MediaScannerConnection.OnScanCompletedListener listener) {
        ForwardingScanListener forwarding = new ForwardingScanListener(listener);
        MediaScannerConnection.scanFile(context, paths, mimes, forwarding);
    }

    /**
     * Adds the separator only when it is missing, so "dir" and "dir/" both yield "dir/.nomedia".
     * Returns true if the marker exists, otherwise createNewFile's result. IOException propagates,
     * and an empty path throws StringIndexOutOfBoundsException.
     */
    public static boolean createNoMediaFile(String path) throws IOException {
        boolean endWithDivider = path.charAt(path.length() - 1) == '/';
        String suffix = endWithDivider ? ".nomedia" : "/.nomedia";
        File f = new File(path + suffix);
        if (f.exists()) {
            return true;
        }
        return f.createNewFile();
    }

    public static rx.Observable<List<Uri>> scanIntentUris(Context context, Intent intent) {
        return rx.Observable.create(new OpenIntentAction(context, intent));
    }

    public static rx.Observable<Uri> scanPathObservable(Context context, String path) {
        return rx.Observable.create(new MediaScanAction(context, path));
    }

    /**
     * The repository row is removed before the store entry, and both are keyed by localId.
     */
    public static void deleteMedia(MediaRepository repo, MediaStoreReader store, LocalMedia media) {
        repo.removeMediaByIds(CollectionUtils.asList(media.localId));
        store.deleteMedia(media.localId, media.format);
    }
}
