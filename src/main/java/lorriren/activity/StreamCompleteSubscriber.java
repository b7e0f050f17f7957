/*
 * Waits for an observable to finish and then refreshes the stream cover; emitted values are not
 * handled here.
 */
package lorriren.activity;

import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

class StreamCompleteSubscriber extends IgnoreErrorSubscriber<Object> {
    final StreamActivity activity;

    StreamCompleteSubscriber(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.refreshCover();
    }
}
