/*
 * Uploads one media per task, passing the manager's selection listeners, and reports success or
 * failure with the media's localId.
 */
package lorriren.sync;

import java.util.concurrent.BlockingQueue;

import solid.e.Logger;

class UploadWorker extends QueueWorker<MediaTask, SyncTask> {
    public UploadWorker(String name, SyncManager manager, BlockingQueue<MediaTask> queue, BlockingQueue<SyncTask> outputQueue) {
        super(name, manager, queue, outputQueue, Thread.MAX_PRIORITY);
    }

    @Override
    protected SyncTask process(MediaTask input) {
        SyncTask result;
        try {
            manager.syncer.uploadMedia(input.media, manager.listeners);
            result = SyncTask.uploadResult(true, input.media.localId);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error(getName(), "upload fail " + e.toString());
            result = SyncTask.uploadResult(false, input.media.localId);
        }
        return result;
    }
}
