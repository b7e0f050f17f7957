package lorriren.ui.dialog;

import c.c.b_2;

class CleanDuplicateCountListener implements b_2<Integer> {

    final CleanDuplicatePreviewDialog dialog;

    CleanDuplicateCountListener(CleanDuplicatePreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Integer count) {
        onCount(count);
    }

    /**
     * The count itself is unused. The title is refreshed from the dialog's own state.
     */
    public void onCount(Integer count) {
        dialog.updateTitle();
    }
}
