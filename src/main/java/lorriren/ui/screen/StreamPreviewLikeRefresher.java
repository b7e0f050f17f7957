/*
 * On each signal, loads preview data for the item at the screen's currentIndex and hands the
 * result to StreamPreviewLikesLoader. That loader passes the likes and comments to the social
 * layer.
 */
package lorriren.ui.screen;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import lorriren.model.data.MediaItem;

class StreamPreviewLikeRefresher implements Action1<Void> {
    final StreamPreviewScreen screen;

    StreamPreviewLikeRefresher(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Void aVoid) {
        refreshLikes(aVoid);
    }

    public void refreshLikes(Void aVoid) {
        // observeOn moves delivery to the Android main thread before the loader updates the social
        // layer.
        this.screen.photoLoader.loadPreview(this.screen.mediaList.getItem(this.screen.currentIndex)).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamPreviewLikesLoader(this));
    }
}
