/*
 * An Rx action that hides the preview screen's overlay each time its source emits; the emitted
 * value is ignored.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

class DirPreviewUpdateAction implements Action1<Object> {
    final DirPreviewScreen screen;

    DirPreviewUpdateAction(DirPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object o) {
        screen.hideOverlay();
    }
}
