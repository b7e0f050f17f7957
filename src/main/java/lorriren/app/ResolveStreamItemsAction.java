/*
 * Turns MediaKey references into media objects and passes them, with the subscriber, activity and
 * streamId, to the manager's processStreamItems; this method itself makes no onNext or onCompleted
 * call.
 */
package lorriren.app;

import android.app.Activity;

import rx.Observable.OnSubscribe;

import rx.Subscriber;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.MediaKey;

import java.util.ArrayList;
import java.util.List;

class ResolveStreamItemsAction implements OnSubscribe {
    final StreamMediaAdder manager;
    final List<MediaKey> mediaRefs;
    final Activity activity;
    final long streamId;

    ResolveStreamItemsAction(StreamMediaAdder manager, List<MediaKey> mediaRefs, Activity activity, long streamId) {
        this.manager = manager;
        this.mediaRefs = mediaRefs;
        this.activity = activity;
        this.streamId = streamId;
    }

    @Override
    public void call(Object o) {
        resolveStreamItems((Subscriber) o);
    }

    public void resolveStreamItems(Subscriber<? super Object> subscriber) {
        // Raw list because it mixes CloudMedia and LocalMedia, kept in the order of mediaRefs.
        List mediaItems = new ArrayList<>(mediaRefs.size());
        // References that resolve to nothing, or have any other type, are dropped, so the list may
        // be shorter than mediaRefs.
        for (MediaKey ref : mediaRefs) {
            // type 2 refers to cloud media, type 1 to local media
            if (ref.getType() == 2) {
                CloudMedia cloudMedia = manager.mediaStore.getCloudMediaById(ref.getMediaId());
                if (cloudMedia != null) {
                    mediaItems.add(cloudMedia);
                }
            } else if (ref.getType() == 1) {
                LocalMedia local = manager.mediaStore.getLocalMediaById(ref.getLocalId());
                if (local != null) {
                    mediaItems.add(local);
                }
            }
        }
        // The resolved list may be empty; it is passed on either way.
        manager.processStreamItems(subscriber, activity, mediaItems, streamId);
    }
}
