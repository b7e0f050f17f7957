/*
 * Turns each favourite flag into a TimeSpan built from the current item's albumId and sourceId
 * plus the flag, then emits it on the screen's stateSubject.
 */
package lorriren.ui.screen;

import rx.functions.Action1;
import lorriren.model.data.MediaItem;
import lorriren.ui.select.TimeSpan;

class StreamPreviewStateListener implements Action1<Boolean> {
    final StreamPreviewScreen screen;

    StreamPreviewStateListener(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Boolean favorite) {
        onFavoriteToggled(favorite);
    }

    public void onFavoriteToggled(Boolean favorite) {
        // The item is read when the flag arrives, using the slide controller's index at that
        // moment, so it follows whatever page is showing then.
        MediaItem mediaItem = this.screen.mediaList.getItem(this.screen.slideController.getCurrentIndex());
        this.screen.stateSubject.onNext(new TimeSpan(mediaItem.albumId, mediaItem.sourceId, favorite.booleanValue()));
    }
}
