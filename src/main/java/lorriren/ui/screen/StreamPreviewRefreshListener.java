/*
 * An Rx callback that ignores the emitted value and hides the preview screen's toolbar on every
 * emission.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

class StreamPreviewRefreshListener implements Action1<Object> {
    final StreamPreviewScreen screen;

    StreamPreviewRefreshListener(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object object) {
        this.screen.hideToolbar();
    }
}
