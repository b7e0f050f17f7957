/*
 * Rx callback that hides the preview screen's tool overlay whenever its source emits, ignoring the
 * emitted value.
 */
package lorriren.ui.screen;

class LibPreviewRefreshAction implements rx.functions.Action1<Object> {
    final LibPreviewScreen screen;

    LibPreviewRefreshAction(LibPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object o) {
        screen.hideToolOverlay();
    }
}
