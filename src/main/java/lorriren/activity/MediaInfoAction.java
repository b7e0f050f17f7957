/*
 * Shows a MediaInfoDialog over the preview activity for each emitted MediaItem.
 */
package lorriren.activity;

import lorriren.model.data.MediaItem;
import lorriren.ui.widget.MediaInfoDialog;

class MediaInfoAction implements rx.functions.Action1 {
    final LikedMediasPreviewActivity activity;

    MediaInfoAction(LikedMediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        showMediaInfo((MediaItem)o);
    }

    public void showMediaInfo(MediaItem mediaItem) {
        // A null emission is skipped instead of building a dialog.
        if (mediaItem != null) {
            new MediaInfoDialog(this.activity, mediaItem).show();
        }
    }
}
