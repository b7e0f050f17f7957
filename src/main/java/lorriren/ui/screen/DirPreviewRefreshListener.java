/*
 * Refreshes the preview screen's title whenever the shown position changes; the new index is not
 * read here.
 */
package lorriren.ui.screen;

import lorriren.opengl.orientation.LibPreviewStateListener;

class DirPreviewRefreshListener implements LibPreviewStateListener {
    final DirPreviewScreen screen;

    DirPreviewRefreshListener(DirPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPositionChanged(int index) {
        screen.updateTitle();
    }
}
