/*
 * A click handler that reads the slide controller's current index. When that index names an
 * existing media item, it emits the item's dateModified, boxed as a Long, on timeSubject.
 */
package lorriren.ui.screen;

import android.view.View;

import lorriren.model.data.MediaItem;

class StreamPreviewFavoriteListener implements View.OnClickListener {
    final StreamPreviewScreen screen;

    StreamPreviewFavoriteListener(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        int pos = this.screen.slideController.getCurrentIndex();
        // Three cases end the click with no emission: a negative index, a null mediaList, or a
        // null item at the index.
        if (pos >= 0 && this.screen.mediaList != null) {
            MediaItem mediaItem = this.screen.mediaList.getItem(pos);
            if (mediaItem != null) {
                this.screen.timeSubject.onNext(Long.valueOf(mediaItem.dateModified));
            }
        }
    }
}
