package lorriren.app;

import java.util.List;

import lorriren.model.LabelStore;
import lorriren.model.MediaRepository;
import lorriren.model.MediaStore2;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.MediaFolder;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.selection.Selection;
import lorriren.sync.SyncManager;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Session bean "sync_spirit". It owns the SyncManager of the session, starts it when the bean is
 * added and stops it when the bean is removed, and turns each trigger into sync requests.
 */
public final class StreamSpirit extends BaseBean {

    /**
     * Upload events of single media, published by the upload worker.
     */
    public final PublishSubject<Selection> events = PublishSubject.create();

    private final SyncManager manager;

    public StreamSpirit(SessionState sessionState, MediaRepository mediaRepository, LabelStore labelStore,
                        StreamManager streamManager, MediaStore2 mediaStore, LorrirenApi api,
                        MediaStoreReader mediaStoreReader, PathInfoKit pathInfoKit, NetworkKit networkKit,
                        JournalKit journalKit) {
        manager = new SyncManager(sessionState, mediaRepository, labelStore, streamManager, mediaStore, api,
                mediaStoreReader, pathInfoKit, networkKit, journalKit, events);
    }

    @Override
    public void onSuccess() {
        manager.start();
    }

    @Override
    public void onFailure() {
        manager.stop();
    }

    /**
     * First sync of the library with a scan of the device: emits the running count of synced media.
     */
    public Observable<Integer> observeCount() {
        return manager.prepareSync();
    }

    /**
     * The same first sync without the device scan, for a retry.
     */
    public Observable<Integer> observeTotal() {
        return manager.prepareSyncRetry();
    }

    /**
     * Device media may have changed: scan it again.
     */
    public void triggerMediaChange(SyncTrigger trigger) {
        manager.onDeviceMediaChange(trigger);
    }

    public void trigger(SyncTrigger trigger) {
        manager.onDeviceMediaChange(trigger);
    }

    /**
     * Cloud media and streams may have changed elsewhere.
     */
    public void onTrigger(SyncTrigger trigger) {
        manager.onCloudMayChange(trigger);
        manager.onStreamMayChange(trigger);
    }

    /**
     * The user changed cloud media or streams from this device.
     */
    public void onUserTrigger(SyncTrigger trigger) {
        manager.onCloudChange(trigger);
        manager.onStreamMayChange(trigger);
    }

    public void requestSync(SyncTrigger trigger) {
        manager.onStreamMayChange(trigger);
    }

    public void onStreamChange(SyncTrigger trigger) {
        manager.onStreamMayChange(trigger);
    }

    public void triggerForStream(long streamId, SyncTrigger trigger) {
        manager.onStreamChange(streamId, trigger);
    }

    /**
     * Local media wait for md5, recognition and upload again.
     */
    public void triggerMediaRemove(SyncTrigger trigger) {
        manager.onCheckLocal(trigger);
    }

    public void onCheckUpload(SyncTrigger trigger) {
        manager.onCheckUpload(trigger);
    }

    /**
     * The folders chosen for sync changed from oldDirs to newDirs.
     */
    public void updateStreams(List<MediaFolder> oldDirs, List<MediaFolder> newDirs) {
        manager.onDirMonitorChange(oldDirs, newDirs);
    }
}
