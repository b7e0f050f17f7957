/*
 * On each Void trigger, asks the screen's mediaLoader for preview data of the item at currentIndex
 * and feeds the results to LikeUsersSubscriber.
 */
package lorriren.ui.screen;

import lorriren.model.data.MediaItem;

class LoadLikesAction implements rx.functions.Action1<Void> {
    final LikedMediasPreviewScreen screen;

    LoadLikesAction(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    public void call(Void nothing) {
        loadLikes(nothing);
    }

    public void loadLikes(Void nothing) {
        // observeOn moves delivery to the Android main thread, where the social layer's views must
        // be updated.
        screen.mediaLoader.loadPreview(screen.mediaAdapter.getItem(screen.currentIndex)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LikeUsersSubscriber(this));
    }
}
