/*
 * Takes the liked flag, reads the media item at the selection controller's current index, and
 * emits a TimeSpan built from its albumId, sourceId and the flag on toolbarSubject.
 */
package lorriren.ui.screen;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.TimeSpan;

class LikeToggleAction implements rx.functions.Action1<Boolean> {
    final LikedMediasPreviewScreen screen;

    LikeToggleAction(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    public void call(Boolean liked) {
        toggleLike(liked);
    }

    public void toggleLike(Boolean liked) {
        // Precondition: the current index must name an existing item, since its fields are read
        // directly.
        MediaItem item = screen.mediaAdapter.getItem(screen.selectionController.getCurrentIndex());
        screen.toolbarSubject.onNext(new TimeSpan(item.albumId, item.sourceId, liked.booleanValue()));
    }
}
