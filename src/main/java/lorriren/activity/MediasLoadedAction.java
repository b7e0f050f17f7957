/*
 * Rx action for MediaItem collections emitted to the preview activity; call casts each emission to
 * a Collection before passing it on.
 */
package lorriren.activity;

import lorriren.model.data.MediaItem;

import java.util.Collection;

class MediasLoadedAction implements rx.functions.Action1 {
    final LikedMediasPreviewActivity activity;

    MediasLoadedAction(LikedMediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onMediasLoaded((Collection<MediaItem>) o);
    }

    public void onMediasLoaded(Collection<MediaItem> medias) {
    }
}
