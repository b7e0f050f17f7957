/*
 * Position listener that refreshes the preview screen's title whenever the shown position changes;
 * the position value itself is not read.
 */
package lorriren.ui.screen;

import lorriren.opengl.orientation.LibPreviewStateListener;

class LibPreviewStateListenerImpl implements LibPreviewStateListener {
    final LibPreviewScreen screen;

    LibPreviewStateListenerImpl(LibPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPositionChanged(int position) {
        screen.updateTitle();
    }
}
