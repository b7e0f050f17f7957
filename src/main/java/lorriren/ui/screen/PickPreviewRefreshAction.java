/*
 * Rx action run on each swipe direction event. It updates the preview screen's title and then
 * shows its tool overlay, whatever the direction.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

import lorriren.ui.widget.preview.SwipeDirection;

class PickPreviewRefreshAction implements Action1<SwipeDirection> {

    final PickPreviewScreen source;

    PickPreviewRefreshAction(PickPreviewScreen pickPreviewScreen) {
        this.source = pickPreviewScreen;
    }

    @Override
    public void call(SwipeDirection arg) {
        onPreviewEvent(arg);
    }

    public void onPreviewEvent(SwipeDirection swipeDirection) {
        this.source.updateTitle();
        this.source.showToolOverlay();
    }
}
