/*
 * On each position change, this listener takes pendingIndex and currentIndex from the slide
 * controller and refreshes the screen info. It then starts a cover load for the new item, and
 * StreamPreviewLoadLikesListener binds the result on the main thread.
 */
package lorriren.ui.screen;

import rx.android.schedulers.AndroidSchedulers;
import lorriren.model.data.MediaItem;
import lorriren.opengl.orientation.LibPreviewStateListener;

class StreamPreviewPageChangeListener implements LibPreviewStateListener {
    final StreamPreviewScreen screen;

    StreamPreviewPageChangeListener(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPositionChanged(int scrollState) {
        // Both indices are set before updateInfo runs and before the subscriber is built, because
        // StreamPreviewLoadLikesListener captures currentIndex in its constructor.
        this.screen.pendingIndex = this.screen.slideController.getCurrentIndex();
        this.screen.currentIndex = this.screen.slideController.getCurrentIndex();
        this.screen.updateInfo();
        this.screen.photoLoader.loadCover(this.screen.mediaList.getItem(this.screen.currentIndex)).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamPreviewLoadLikesListener(this));
    }
}
