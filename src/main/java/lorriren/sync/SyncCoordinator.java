/*
 * Runs the sync pipeline on its own thread: it takes SyncTask messages from the shared task queue
 * and, for each stage (stream refresh, MD5, recognition, upload), asks the syncer for the next
 * item and hands it to that stage's worker queue. Workers post result tasks back into the same
 * queue; each result clears the item's pending entry and calls the stage's resume method again, so
 * a stage keeps pulling work until the syncer has none. Pending maps cap in-flight items at one
 * per stage, three for recognition. Nothing is dispatched until manager.ready is true.
 */
package lorriren.sync;

import android.os.SystemClock;
import android.support.v4.util.LongSparseArray;

import lorriren.app.SyncTrigger;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.MediaFolder;
import lorriren.model.library.RecognizeState;
import solid.e.Logger;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

class SyncCoordinator extends WorkerThread {
    private SyncManager manager;

    private StreamUpdateWorker streamWorker;
    /**
     * Workers take the least element by each task's compareTo; the constructor argument is only an
     * initial capacity, and these queues are unbounded.
     */
    private final BlockingQueue<StreamTask> streamQueue = new PriorityBlockingQueue<>(1);
    /**
     * Ids dispatched but not yet reported back; resumeStreamUpdate dispatches only while this is
     * empty, so at most one stream refresh is in flight.
     */
    private LongSparseArray<Boolean> pendingStreams = new LongSparseArray<>();

    private Md5Worker md5Worker;
    private final BlockingQueue<MediaTask> md5Queue = new PriorityBlockingQueue<>(1);
    private LongSparseArray<Boolean> pendingMd5 = new LongSparseArray<>();

    /**
     * Three CV workers share cvQueue, and resumeCv caps pendingCv at the same three, so each
     * worker has at most one media waiting.
     */
    private CvWorker[] cvWorkers = new CvWorker[3];
    private final BlockingQueue<MediaTask> cvQueue = new PriorityBlockingQueue<>(3);
    private LongSparseArray<Boolean> pendingCv = new LongSparseArray<>();

    private UploadWorker uploadWorker;
    private final BlockingQueue<MediaTask> uploadQueue = new PriorityBlockingQueue<>(1);
    private LongSparseArray<Boolean> pendingUpload = new LongSparseArray<>();

    /**
     * Shared with SyncManager and used by every worker as its output queue, so external triggers
     * and worker results arrive through one queue.
     */
    private BlockingQueue<SyncTask> taskQueue;
    /**
     * Set once, after the first ready pass loads the media list.
     */
    private volatile boolean initialized = false;

    public SyncCoordinator(SyncManager manager, BlockingQueue<SyncTask> taskQueue) {
        // MAX_PRIORITY - 4 is 6, below every worker (10, and 8 for CV).
        super("SyncCoordinator", Thread.MAX_PRIORITY - 4);
        this.manager = manager;
        this.taskQueue = taskQueue;

        streamWorker = new StreamUpdateWorker("SyncWorker-StreamUpdater", manager, streamQueue, taskQueue);

        md5Worker = new Md5Worker("SyncWorker-Md5Calc", manager, md5Queue, taskQueue);

        for (int i = 0; i < cvWorkers.length; i++) {
            cvWorkers[i] = new CvWorker("SyncWorker-CV" + i, manager, cvQueue, taskQueue);
        }

        uploadWorker = new UploadWorker("SyncWorker-Uploader", manager, uploadQueue, taskQueue);
    }

    @Override
    public void start() {
        // The coordinator thread starts before its workers; results they post wait in taskQueue
        // until it takes them.
        super.start();
        streamWorker.start();
        md5Worker.start();
        for (CvWorker cvWorker : cvWorkers) {
            cvWorker.start();
        }
        uploadWorker.start();
    }

    @Override
    public void quit() {
        // Workers are quit first, then the coordinator; quit interrupts each thread, so a blocked
        // take throws and WorkerThread.run ends.
        streamWorker.quit();
        md5Worker.quit();
        for (CvWorker cvWorker : cvWorkers) {
            cvWorker.quit();
        }
        uploadWorker.quit();
        super.quit();
    }

    @Override
    protected void processNext() throws InterruptedException {
        // Until init finishes, each pass sleeps 300 ms and returns to WorkerThread.run, which
        // re-checks the stop flag; tasks offered meanwhile stay queued.
        if (!manager.ready) {
            idle();
        } else {
            if (!initialized) {
                // One-time setup on the first ready pass: fill the store's media list state and
                // publish it to subscribers.
                manager.syncer.getNoSyncMediaCount();
                manager.syncer.getFailedMediaCount();
                manager.syncer.fillMediaList(manager.store.mediaListState);
                manager.store.mediaListSubject.onNext(manager.store.mediaListState);
                initialized = true;
            }

            // Loops for the rest of the thread's life; take blocks until a task arrives, and the
            // interrupt from quit ends it by throwing out of processNext.
            while (true) {
                SyncTask task = taskQueue.take(); // blocked
                if (task == null) break;
                Logger.debug("SyncCoordinator", "retrieve task: " + task);

                switch (task.type) {
                    case RESUME_IMPORT: {
                        resumeImport();
                        break;
                    }
                    case RESUME_SELF_UPDATE: {
                        resumeSelfUpdate();
                        break;
                    }
                    case RESUME_STREAM_UPDATE: {
                        resumeStreamUpdate();
                        break;
                    }
                    case RESUME_MD5: {
                        resumeMd5();
                        break;
                    }
                    case RESUME_CV: {
                        resumeCv();
                        break;
                    }
                    case RESUME_UPLOAD: {
                        resumeUpload();
                        break;
                    }
                    case SETTING_CHANGE_DIR_MONITOR: {
                        handleDirMonitorChange(task.oldDirs, task.newDirs);
                        break;
                    }
                    case MD5_RESULT: {
                        // Frees the single MD5 slot and pulls the next media to hash.
                        pendingMd5.remove(task.localId);
                        resumeMd5();
                        // A hashed media that is not in the cloud yet waits for recognition and upload.
                        resumeCv();
                        resumeUpload();
                        break;
                    }
                    case CV_SUCCESS:
                    // Either outcome frees one of the three CV slots; resumeCv then refills up to
                    // three.
                    case CV_FAIL: { // resume cv
                        pendingCv.remove(task.localId);
                        manager.store.mediaListState.onCvDone();
                        manager.store.mediaListSubject.onNext(manager.store.mediaListState);
                        resumeCv();
                        break;
                    }
                    case UPLOAD_SUCCESS:
                    case UPLOAD_FAIL: {
                        // Either outcome frees the single upload slot and updates the published
                        // state; the next upload is pulled in both cases.
                        pendingUpload.remove(task.localId);
                        if (task.type == SyncTaskType.UPLOAD_SUCCESS) {
                            manager.store.mediaListState.onUploadSuccess(task.localId);
                            manager.store.mediaListSubject.onNext(manager.store.mediaListState);
                        } else {
                            manager.store.mediaListState.onUploadFail();
                            manager.store.mediaListSubject.onNext(manager.store.mediaListState);
                        }
                        resumeUpload();
                        break;
                    }
                    case STREAM_UPDATE_SUCCESS: {
                        // A successful refresh pulls the next stream that needs updating.
                        pendingStreams.remove(task.streamId);
                        resumeStreamUpdate();
                        break;
                    }
                    case STREAM_UPDATE_FAIL: {
                        // A failed refresh only clears the slot; no new stream is dispatched until
                        // a later RESUME_STREAM_UPDATE arrives, such as one from
                        // SyncManager.onStreamMayChange.
                        pendingStreams.remove(task.streamId);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Scans device media; if anything was imported, onCheckLocal offers MD5, CV and upload resume
     * tasks into this same queue, to be handled on later iterations. Errors are logged and
     * swallowed so the task loop keeps running; the return value is always 0.
     */
    private int resumeImport() {
        try {
            if (manager.syncer.scanLocalMedia().importedCount > 0) {
                manager.onCheckLocal(SyncTrigger.MEDIA_OBSERVER);
            }
        } catch (Throwable e) {
            Logger.error("SyncCoordinator", e.toString());
        }
        return 0;
    }

    /**
     * Same import-then-check flow as resumeImport, applied to the change between the old and new
     * monitored folder lists.
     */
    private int handleDirMonitorChange(List<MediaFolder> oldDirs, List<MediaFolder> newDirs) {
        try {
            if (manager.syncer.applyDirChanges(oldDirs, newDirs).importedCount > 0) {
                manager.onCheckLocal(SyncTrigger.MEDIA_OBSERVER);
            }
        } catch (Throwable e) {
            Logger.error("SyncCoordinator", e.toString());
        }
        return 0;
    }

    /**
     * Full sync with no progress subscriber; failures are only logged.
     */
    private int resumeSelfUpdate() {
        try {
            manager.syncer.syncAll(manager, null);
        } catch (Throwable e) {
            Logger.error("SyncCoordinator", e.toString());
        }
        return 0;
    }

    /**
     * A syncer result of -1 means no stream is waiting, and nothing is queued. Priority and time
     * are both 0, which orders nothing while only one stream can be in flight.
     */
    private int resumeStreamUpdate() {
        if (pendingStreams.size() < 1) {
            long streamId = manager.syncer.getStreamSyncTime();
            if (streamId != -1) {
                pendingStreams.put(streamId, true);
                streamQueue.add(new StreamTask(streamId, 0, 0));
                Logger.debug("SyncCoordinator", "detect stream " + streamId + " waiting update, dispatch to stream sync worker");
            }
        }
        return 0;
    }

    /**
     * Keeps one MD5 calculation in flight; the next comes when MD5_RESULT calls this again, and a
     * null media ends the chain until a new RESUME_MD5 arrives.
     */
    private int resumeMd5() {
        if (pendingMd5.size() < 1) {
            LocalMedia media = manager.syncer.getNextNoSyncMedia();
            if (media != null) {
                pendingMd5.put(media.localId, true);
                md5Queue.add(new MediaTask(media));
                Logger.debug("SyncCoordinator", "detect local media " + media.localId + " waiting calculate md5, dispatch to md5 calculator worker");
            }
        }
        return 0;
    }

    /**
     * Fills up to three recognition slots; for example, with one pending the loop can dispatch two
     * more. It stops early when the syncer has no media, setting IDLE if nothing is pending, or
     * when getCvStatus is not OK, setting WAIT_NETWORK or WAIT_WIFI if nothing is pending; the
     * media fetched in that pass is not dispatched.
     */
    private int resumeCv() {
        while (pendingCv.size() < 3) {
            LocalMedia media = manager.syncer.getNextFailedMedia();
            if (media != null) {
                CvStatus cvAllow = manager.syncer.getCvStatus();
                if (cvAllow == CvStatus.OK) {
                    manager.syncer.increaseCvCount();
                    manager.syncer.markLocalDeleted(media);
                    pendingCv.put(media.localId, true);
                    cvQueue.add(new MediaTask(media));
                    Logger.debug("SyncCoordinator", "detect local media " + media.localId + " waiting cv, dispatch to cv worker");
                    // Publishes WORKING only on the change into that state, not for every
                    // dispatched media.
                    if (manager.store.mediaListState.getRecognizeState() != RecognizeState.WORKING) {
                        manager.store.mediaListState.startRecognizing();
                        manager.store.mediaListSubject.onNext(manager.store.mediaListState);
                    }
                } else {
                    // A waiting state is shown only when no recognition is running, so in-flight
                    // work keeps the WORKING state.
                    if (pendingCv.size() == 0) {
                        if (cvAllow == CvStatus.WAIT_NETWORK) {
                            manager.store.mediaListState.setRecognizeState(RecognizeState.WAIT_NETWORK);
                        } else if (cvAllow == CvStatus.WAIT_WIFI) {
                            manager.store.mediaListState.setRecognizeState(RecognizeState.WAIT_WIFI);
                        }
                        manager.store.mediaListSubject.onNext(manager.store.mediaListState);
                    }
                    break;
                }
            } else {
                if (pendingCv.size() == 0) {
                    manager.store.mediaListState.setRecognizeState(RecognizeState.IDLE);
                    manager.store.mediaListSubject.onNext(manager.store.mediaListState);
                }
                break;
            }
        }
        return 0;
    }

    /**
     * Keeps one upload in flight. If needsCv rejects the media, nothing is queued and no upload
     * result will arrive, so uploads continue only on a later RESUME_UPLOAD or MD5_RESULT. A null
     * media ends uploading: the counts feed only the debug log, and the stopped state is
     * published.
     */
    private int resumeUpload() {
        if (pendingUpload.size() < 1) {
            LocalMedia media = manager.syncer.getNextNoCvMedia();
            if (media != null) {
                if (!manager.syncer.needsCv(media)) {
                    if (Logger.isDebugEnabled()) Logger.debug(getName(), "stop uploading media because of media is not suitable for uploading");
                } else {
                    pendingUpload.put(media.localId, true);
                    uploadQueue.add(new MediaTask(media));
                    Logger.debug("SyncCoordinator", "detect local media " + media.localId + " waiting upload, dispatch to upload worker");
                    if (!manager.store.mediaListState.isUploading()) {
                        manager.store.mediaListState.startUploading();
                        manager.store.mediaListSubject.onNext(manager.store.mediaListState);
                    }
                }
            } else {
                int counter = manager.syncer.getNoSyncMediaCount();
                counter += manager.syncer.getFailedMediaCount();
                if (counter > 0) {
                    if (Logger.isDebugEnabled()) Logger.debug("SyncCoordinator", "restore " + counter + " media from progress");
                }
                manager.store.mediaListState.stopUploading();
                manager.store.mediaListSubject.onNext(manager.store.mediaListState);
            }
        }
        return 0;
    }

    /**
     * SystemClock.sleep doesn't throw on interrupt, so a quit during idle takes effect after the
     * 300 ms sleep, at WorkerThread's stop-flag check.
     */
    private void idle() {
        SystemClock.sleep(300);
    }
}
