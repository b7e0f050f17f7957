/*
 * Whatever value arrives, it is ignored and the preview screen's toolbar is hidden.
 */
package lorriren.ui.screen;

class RefreshAction implements rx.functions.Action1<Object> {
    final LikedMediasPreviewScreen screen;

    RefreshAction(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    public void call(Object data) {
        screen.hideToolbar();
    }
}
