/*
 * Pushes each emitted set of selected media ids to the stream screen's setSelectedIds, passing the
 * set exactly as received.
 */
package lorriren.activity;

import lorriren.ui.screen.StreamScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.Set;

class StreamSelectionSubscriber extends LoggingSubscriber<Set<Long>> {
    final StreamActivity activity;

    StreamSelectionSubscriber(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Set<Long> mediaIds) {
        activity.screen.setSelectedIds(mediaIds);
    }
}
