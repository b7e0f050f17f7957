/*
 * Entry point of the sync engine: it owns the shared task queue, the MediaSyncHelper built from
 * the injected stores and services, and the SyncCoordinator that consumes the queue. Event methods
 * turn app triggers into SyncTask messages, either directly or through two 2000 ms debouncers for
 * device scans and cloud syncs. start must run before stop, since start creates the coordinator.
 * If setup has not finished, the coordinator is started later by the init actions behind
 * prepareSync and prepareSyncRetry.
 */
package lorriren.sync;

import android.support.annotation.NonNull;

import lorriren.app.JournalKit;
import lorriren.app.NetworkKit;
import lorriren.app.PathInfoKit;
import lorriren.app.SyncTrigger;
import lorriren.model.LabelStore;
import lorriren.model.MediaRepository;
import lorriren.model.MediaStore2;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.data.MediaFolder;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.contact.MediaStoreReader;
import lorriren.selection.Selection;
import lorriren.util.MediaSyncHelper;
import solid.e.Logger;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

public class SyncManager {
    private final rx.subjects.PublishSubject<String> logSubject = rx.subjects.PublishSubject.create();

    @NonNull
    final rx.subjects.PublishSubject<Selection> listeners;

    MediaRepository store;
    SyncCoordinator coordinator;

    MediaSyncHelper syncer;

    /**
     * Unbounded priority queue: tasks are taken in SyncTask's comparison order, not necessarily
     * the order offered, and offer never fails.
     */
    final BlockingQueue<SyncTask> taskQueue = new PriorityBlockingQueue<>(20);

    /**
     * Bursts of device-change events collapse: the first runs a scan at once, and any further
     * requests within 2000 ms produce one more scan when the period ends.
     */
    private Debouncer scanDebouncer = new Debouncer(2000, new ScanTrigger(this));
    private Debouncer cloudDebouncer = new Debouncer(2000, new CloudTrigger(this));

    private SessionState settings;
    private StreamManager streamStore;
    /**
     * Written by the init actions on an io thread and read by the coordinator thread, hence
     * volatile.
     */
    volatile boolean ready;

    public SyncManager(SessionState settings, MediaRepository store, LabelStore labelStore,
                       StreamManager streamStore, MediaStore2 mediaStore, LorrirenApi api, MediaStoreReader mediaStoreReader,
                       PathInfoKit pathInfoKit, NetworkKit networkKit, JournalKit journalKit, rx.subjects.PublishSubject<Selection> listeners) {
        this.settings = settings;
        this.store = store;
        this.streamStore = streamStore;

        syncer = new MediaSyncHelper(settings, store, labelStore, streamStore, mediaStore, api, mediaStoreReader, pathInfoKit, networkKit, journalKit);

        this.listeners = listeners;
    }

    public void start() {
        coordinator = new SyncCoordinator(this, taskQueue);

        // An init phase of 100 means setup already finished, so the first tasks are queued and the
        // coordinator starts here; otherwise the init actions set ready and start it.
        ready = (settings.getInitPhase() == 100);
        if (ready) {
            onDeviceMediaChange(SyncTrigger.APP_RESUME);
            onCloudMayChange(SyncTrigger.APP_RESUME);
            onStreamMayChange(SyncTrigger.APP_RESUME);
            onCheckLocal(SyncTrigger.APP_RESUME);
            coordinator.start();
        }
    }

    public void stop() {
        coordinator.quit();
    }

    public rx.Observable<Integer> prepareSync() {
        // Runs InitRetryAction, which syncs and then scans local media, on the io scheduler once
        // subscribed.
        return rx.Observable.create(new InitRetryAction(this)).subscribeOn(rx.schedulers.Schedulers.io());
    }

    public rx.Observable<Integer> prepareSyncRetry(){
        // Runs InitAction, which syncs without scanning local media.
        return rx.Observable.create(new InitAction(this)).subscribeOn(rx.schedulers.Schedulers.io());
    }


    public void onDeviceMediaChange(SyncTrigger event) {
        Logger.debug("SyncSpirit", "set device media change, because " + event);
        scanDebouncer.request();
    }

    public void onDirMonitorChange(List<MediaFolder> oldDirs, List<MediaFolder> newDirs) {
        Logger.debug("SyncSpirit", "set device dir monitor status change, because " + SyncTrigger.USER_SET_MEDIA_DIR_STATUS);
        taskQueue.offer(SyncTask.settingChangeDirMonitor(oldDirs, newDirs));
    }

    public void onCloudMayChange(@NonNull SyncTrigger event) {
        Logger.debug("SyncSpirit", "set cloud may change, because " + event);
        cloudDebouncer.request();
    }

    /**
     * Shares the cloud debouncer with onCloudMayChange, so both kinds of event count towards the
     * same 2000 ms window.
     */
    public void onCloudChange(@NonNull SyncTrigger event) {
        Logger.debug("SyncSpirit", "set cloud change, because " + event);
        cloudDebouncer.request();
    }


    public void onStreamMayChange(@NonNull SyncTrigger event) {
        Logger.debug("SyncSpirit", "set stream may change, because " + event);
        // Not debounced; the coordinator ignores extra requests while a stream refresh is in
        // flight.
        taskQueue.offer(SyncTask.resumeStreamUpdate());
    }

    public void onStreamChange(long streamId, @NonNull SyncTrigger event) {
        // A failure setting the flag is printed and ignored; the stream update is still requested
        // below.
        try {
            streamStore.setStreamFlag(streamId);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        Logger.debug("SyncSpirit", "set stream " + streamId + " change, because " + event);

        if (event == SyncTrigger.PAGE_ENTER_STREAM) {
        }

        taskQueue.offer(SyncTask.resumeStreamUpdate());
    }

    public void onCheckLocal(@NonNull SyncTrigger event) {
        Logger.debug("SyncSpirit", "set check local, because " + event);
        // Requests all three local stages; each resume method dispatches only if its stage has
        // free slots.
        taskQueue.offer(SyncTask.resumeMd5());
        taskQueue.offer(SyncTask.resumeCv());
        taskQueue.offer(SyncTask.resumeUpload());
    }

    public void onCheckUpload(@NonNull SyncTrigger event) {
        Logger.debug("SyncSpirit", "set check upload, because " + event);
        taskQueue.offer(SyncTask.resumeUpload());
    }
}
