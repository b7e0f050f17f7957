/*
 * On each count change, refreshes the header; while the selection controller is editing, a count
 * of 0 exits edit mode, e.g. 0 while editing exits, 2 only refreshes.
 */
package lorriren.ui.screen;

class PhotoCountAction implements rx.functions.Action1<Integer> {
    final LikedMediasPreviewScreen screen;

    PhotoCountAction(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    public void call(Integer integer) {
        onPhotoCountChanged(integer);
    }

    public void onPhotoCountChanged(Integer integer) {
        screen.updateHeader();
        if (screen.selectionController.isEditing() && integer.intValue() == 0) {
            screen.exitEditMode();
        }
    }
}
