/*
 * Handles each shareToStream reply. It remembers the stream id and, once every batch has been
 * issued, signals the downstream subscriber and stops the timer.
 */
package lorriren.ui.presenter;

import lorriren.model.ex.api.data.NStream;

class StreamIdAction implements rx.functions.Action1<Object> {

    final AddMediasSubscriber subscriber;

    StreamIdAction(AddMediasSubscriber s) {
        this.subscriber = s;
    }

    @Override
    public void call(Object o) {
        // A reply that is not an NStream leaves the previous id in place.
        if (o != null && o instanceof NStream) {
            subscriber.lastStreamId[0] = ((NStream) o).id;
        }

        if (subscriber.batchIndex[0] >= subscriber.batches.size()) {
            subscriber.subscriber.onNext((Object) null);
            subscriber.subscriber.onCompleted();
            subscriber.unsubscribe();
        }
    }
}
