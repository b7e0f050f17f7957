/*
 * Records the current time as the stream's oplog read time, clears its new flag, then refreshes
 * its media in the store, in that order.
 */
package lorriren.action;

import lorriren.model.StreamManager;

final class MarkSyncedAction implements rx.functions.Action0 {
    final StreamManager store;
    final long mediaId;

    MarkSyncedAction(StreamManager store, long mediaId) {
        this.store = store;
        this.mediaId = mediaId;
    }

    @Override
    public void call() {
        store.setOplogReadOplog(mediaId, System.currentTimeMillis());
        store.setStreamNew(mediaId, false);
        store.refreshStreamMedia(mediaId);
    }
}
