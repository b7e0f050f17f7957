/*
 * Refreshes one stream per task and returns a result task on success or failure, so the
 * coordinator can clear the stream's pending entry.
 */
package lorriren.sync;

import java.util.concurrent.BlockingQueue;

import solid.e.Logger;

class StreamUpdateWorker extends QueueWorker<StreamTask, SyncTask> {
    public StreamUpdateWorker(String name, SyncManager manager, BlockingQueue<StreamTask> queue, BlockingQueue<SyncTask> outputQueue) {
        super(name, manager, queue, outputQueue, Thread.MAX_PRIORITY);
    }

    @Override
    protected SyncTask process(StreamTask input) {
        SyncTask result;
        try {
            manager.syncer.refreshStream(input.streamId);
            result = SyncTask.streamUpdateResult(true, input.streamId);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error(getName(), "sync stream fail " + e.toString());
            result = SyncTask.streamUpdateResult(false, input.streamId);
        }
        return result;
    }
}
