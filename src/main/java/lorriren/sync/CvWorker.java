/*
 * Runs recognition on one media per task and returns the outcome with the media's localId to the
 * coordinator's queue.
 */
package lorriren.sync;

import java.util.concurrent.BlockingQueue;

class CvWorker extends QueueWorker<MediaTask, SyncTask> {
    public CvWorker(String name, SyncManager manager, BlockingQueue<MediaTask> queue, BlockingQueue<SyncTask> outputQueue) {
        // MAX_PRIORITY - 2 is 8, just below the MD5, stream and upload workers at 10.
        super(name, manager, queue, outputQueue, Thread.MAX_PRIORITY - 2);
    }

    @Override
    protected SyncTask process(MediaTask input) {
        return SyncTask.cvResult(manager.syncer.recognizeMedia(input.media), input.media.localId);
    }
}
