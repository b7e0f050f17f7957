/*
 * Reacts to a yes/no answer: on true it sets flag 100 on the local copy of each item that has one
 * and asks the tracker to check uploads once; on false it does nothing.
 */
package lorriren.app;

import rx.functions.Action1;

import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;

import java.util.List;

class ConfirmAddMediaAction implements Action1 {
    final StreamMediaAdder manager;
    final List<Media> mediaItems;

    ConfirmAddMediaAction(StreamMediaAdder manager, List<Media> mediaItems) {
        this.manager = manager;
        this.mediaItems = mediaItems;
    }

    @Override
    public void call(Object o) {
        // A null argument throws NullPointerException when it is unboxed in the if.
        onConfirmAddMedia((Boolean) o);
    }

    public void onConfirmAddMedia(Boolean confirm) {
        if (confirm) {
            for (Media media : mediaItems) {
                LocalMedia localMedia = manager.mediaStore.toLocalMedia(media);
                // Items with no local counterpart are skipped; onCheckUpload still runs even if
                // none was flagged.
                if (localMedia != null) {
                    manager.mediaStore.setMediaFlag(localMedia.localId, 100);
                }
            }
            manager.tracker.onCheckUpload(SyncTrigger.USER_ADD_MEDIA_TO_STREAM);
        }
    }
}
