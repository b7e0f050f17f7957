/*
 * Rx action that calls the preview screen's updateTitle whenever a count arrives. The screen
 * recomputes the title itself rather than using the count.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

class PickPreviewLoadedAction implements Action1<Integer> {

    final PickPreviewScreen source;

    PickPreviewLoadedAction(PickPreviewScreen pickPreviewScreen) {
        this.source = pickPreviewScreen;
    }

    @Override
    public void call(Integer arg) {
        onLoaded(arg);
    }

    public void onLoaded(Integer totalItems) {
        this.source.updateTitle();
    }
}
