/*
 * Pushes each emitted Stream into the activity's screen via setStream, without the settings, count
 * or cover refreshes that StreamInfoSubscriber adds.
 */
package lorriren.activity;

import lorriren.model.data.Stream;
import lorriren.ui.screen.StreamScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

class StreamDetailSubscriber extends LoggingSubscriber<Stream> {
    final StreamActivity activity;

    StreamDetailSubscriber(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Stream stream) {
        activity.screen.setStream(stream);
    }
}
