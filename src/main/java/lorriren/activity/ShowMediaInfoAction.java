/*
 * Shows a MediaInfoDialog for an emitted media item on the preview activity; a null item is
 * skipped and no dialog is built.
 */
package lorriren.activity;

import lorriren.model.data.MediaItem;
import lorriren.ui.widget.MediaInfoDialog;

class ShowMediaInfoAction implements rx.functions.Action1 {

    final StreamPreviewActivity activity;

    ShowMediaInfoAction(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        showMediaInfo((MediaItem) o);
    }

    public void showMediaInfo(MediaItem item) {
        if (item != null) {
            // A new dialog is created for each call.
            MediaInfoDialog dialog = new MediaInfoDialog(activity, item);
            dialog.show();
        }
    }

}
