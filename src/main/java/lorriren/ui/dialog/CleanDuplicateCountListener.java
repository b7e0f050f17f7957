/*
 * Refreshes the CleanDuplicatePreviewDialog title on every emitted count; the count value itself
 * is never read.
 */
package lorriren.ui.dialog;

import rx.functions.Action1;

class CleanDuplicateCountListener implements Action1<Integer> {

    final CleanDuplicatePreviewDialog dialog;

    CleanDuplicateCountListener(CleanDuplicatePreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Integer count) {
        onCount(count);
    }

    public void onCount(Integer count) {
        dialog.updateTitle();
    }
}
