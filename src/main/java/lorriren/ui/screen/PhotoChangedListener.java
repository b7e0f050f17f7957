/*
 * Reacts to the preview moving to another photo by syncing the screen's indices and header, then
 * loading the new item's cover.
 */
package lorriren.ui.screen;

import lorriren.model.data.MediaItem;
import lorriren.opengl.orientation.LibPreviewStateListener;

class PhotoChangedListener implements LibPreviewStateListener {
    final LikedMediasPreviewScreen screen;

    PhotoChangedListener(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPositionChanged(int i) {
        screen.updateHeader();
        // Both indices are read from the selection controller, not from the callback argument, so
        // they stay in step with it.
        screen.currentIndex = screen.selectionController.getCurrentIndex();
        screen.initialIndex = screen.selectionController.getCurrentIndex();
        screen.updateHeader();
        // The cover result is observed on the Android main thread, so PhotoInfoSubscriber receives
        // it there.
        screen.mediaLoader.loadCover(screen.mediaAdapter.getItem(screen.currentIndex)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PhotoInfoSubscriber(this));
    }
}
