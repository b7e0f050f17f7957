/*
 * Computes the MD5 of one media per task at Thread.MAX_PRIORITY, 10; the result task carries only
 * the localId.
 */
package lorriren.sync;

import java.util.concurrent.BlockingQueue;

class Md5Worker extends QueueWorker<MediaTask, SyncTask> {
    public Md5Worker(String name, SyncManager manager, BlockingQueue<MediaTask> queue, BlockingQueue<SyncTask> outputQueue) {
        super(name, manager, queue, outputQueue, Thread.MAX_PRIORITY);
    }

    @Override
    protected SyncTask process(MediaTask input) {
        manager.syncer.computeMd5(input.media);
        return SyncTask.md5Result(input.media.localId);
    }
}
