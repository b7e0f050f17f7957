/*
 * On click, looks up the media item at the selection controller's current index and emits its
 * dateModified, boxed as a Long, on the screen's idSubject.
 */
package lorriren.ui.screen;

import android.view.View;

import lorriren.model.data.MediaItem;

class FavoriteClickListener implements View.OnClickListener {
    final LikedMediasPreviewScreen screen;

    FavoriteClickListener(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        int index = screen.selectionController.getCurrentIndex();
        // A negative index or a null adapter means no item can be looked up, so the click is
        // dropped; a null item is dropped the same way.
        if (index >= 0 && screen.mediaAdapter != null) {
            MediaItem item = screen.mediaAdapter.getItem(index);
            if (item != null) {
                screen.idSubject.onNext(Long.valueOf(item.dateModified));
            }
        }
    }
}
