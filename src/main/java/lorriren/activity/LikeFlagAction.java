/*
 * Each emitted SelectionHolder marks the preview activity's data as needing a reload; the holder
 * itself is never read.
 */
package lorriren.activity;

import lorriren.selection.SelectionHolder;

class LikeFlagAction implements rx.functions.Action1 {
    final LikedMediasPreviewActivity activity;

    LikeFlagAction(LikedMediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        markDataChanged((SelectionHolder) o);
    }

    public void markDataChanged(SelectionHolder updatedHolder) {
        this.activity.reloadPending = true;
    }
}
