/*
 * An Rx callback for page positions. It refreshes the screen info on every emission and leaves
 * edit mode when the slide controller is editing and the position is 0.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

class StreamPreviewPageListener implements Action1<Integer> {
    final StreamPreviewScreen screen;

    StreamPreviewPageListener(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Integer position) {
        handlePageChange(position);
    }

    public void handlePageChange(Integer position) {
        this.screen.updateInfo();
        if (this.screen.slideController.isEditing() && position == 0) {
            this.screen.exitEditMode();
        }
    }
}
