/*
 * Main-thread subscriber for loadPendingStreams. It passes the pending feed list to the screen,
 * then stops the timer that loadPendingStreams started under the same name.
 */
package lorriren.ui.main;

import lorriren.model.data.MediaList;
import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.TimeLogger;

import java.util.List;

class PendingStreamsSubscriber extends LoggingSubscriber<List<MediaList>> {
    final StreamListFragment fragment;

    PendingStreamsSubscriber(StreamListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<MediaList> pendingStreams) {
        this.fragment.screen.setStreams(pendingStreams);
        TimeLogger.stopTimer("loadPendingStreamList");
    }
}
