/*
 * Marks the preview's content as changed by setting the activity's reloadPending flag each time a
 * SelectionHolder is emitted; the holder itself is not read.
 */
package lorriren.activity;

import lorriren.selection.SelectionHolder;

class LikedFlagAction implements rx.functions.Action1 {
    final StreamPreviewActivity activity;

    LikedFlagAction(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        markContentChanged((SelectionHolder) o);
    }

    public void markContentChanged(SelectionHolder holder) {
        activity.reloadPending = true;
    }
}
