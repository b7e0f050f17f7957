/*
 * Resolves a MediaKey to a file path on the device and emits it. Type 1 looks up a local item,
 * type 2 a cloud item and its device copy, and type 3 a stream item and its device copy. When no
 * non-empty local path turns up, ApiRequests.resolveMediaPath takes over, and its answer reaches
 * the subscriber through PathResultSubscriber.
 */
package lorriren.action;

import android.content.Context;
import android.text.TextUtils;

import rx.Observable;
import rx.Subscriber;

import lorriren.model.MediaRepository;
import lorriren.model.StreamManager;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;

final class MediaPathAction implements Observable.OnSubscribe {
    final MediaKey key;
    final MediaRepository db;
    final StreamManager resolver;
    final Context context;
    MediaPathAction(MediaKey key, MediaRepository db, StreamManager resolver, Context c) {
        this.key = key;
        this.db = db;
        this.resolver = resolver;
        this.context = c;
    }
    @Override public void call(Object o) {
        String path = "";
        Media idMedia = null;
        Subscriber<? super String> subscriber = (Subscriber) o;
        // For type 1, idMedia stays null, so a missing local row goes on to resolveMediaPath with
        // null.
        if (key.getType() == 1) {
            LocalMedia media = db.getLocalMediaById(key.getLocalId());
            if (media != null) path = media.path;
        } else if (key.getType() == 2) {
            CloudMedia cMedio = db.getCloudMediaById(key.getMediaId());
            if (cMedio != null) {
                LocalMedia media = db.toLocalMedia(cMedio);
                if (media != null) {
                    path = media.path;
                } else {
                    path = "";
                    // There is no device copy, so the cloud item itself is kept for remote
                    // resolution.
                    idMedia = cMedio;
                }
            } else {
                path = "";
                idMedia = null;
            }
        } else if (key.getType() == 3) {
            // When the stream item is not found, idMedia stays null, as in the missing-cloud-row
            // case.
            MediaItem mediaItem = resolver.getStreamMediaItem(key.getStreamId(), key.getMediaId());
            if (mediaItem != null) {
                LocalMedia localMedia = db.toLocalMedia(mediaItem);
                if (localMedia != null) {
                    path = localMedia.path;
                } else {
                    idMedia = mediaItem;
                }
            }
        } else {
            // Any other key type throws from call instead of emitting a path.
            throw new IllegalStateException("Unknown media key " + key);
        }
        // TextUtils.isEmpty treats null and empty alike, so a local row whose path is null also
        // takes the resolution branch.
        if (!TextUtils.isEmpty(path)) {
            subscriber.onNext(path);
            subscriber.onCompleted();
        } else {
            ApiRequests.resolveMediaPath(context, idMedia).subscribe(new PathResultSubscriber(this, subscriber));
        }
    }
}
