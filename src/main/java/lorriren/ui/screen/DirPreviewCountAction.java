/*
 * Reacts to selection-count updates from an Rx stream by refreshing the preview title, then leaves
 * edit mode once the count reaches zero.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

class DirPreviewCountAction implements Action1 {
    final DirPreviewScreen screen;

    DirPreviewCountAction(DirPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object o) {
        updateCount((Integer) o);
    }

    public void updateCount(Integer count) {
        screen.updateTitle();
        if (screen.selectionController.isEditing()) {
            // The count is unboxed here, so a null emission throws. A zero count outside edit mode
            // only refreshes the title.
            if (count == 0) {
                screen.exitEditMode();
            }
        }
    }
}
