/*
 * Brings device media into the local library and moves it to the cloud: it scans the platform
 * media store, filters by folder labels, hashes files, requests CV results, uploads files and
 * pulls stream updates from the API. scanLocalMedia imports media newer than the saved scan id and
 * records folders it has not seen before, while applyDirChanges imports or removes media when
 * folder states differ between two label lists. Per-media calls such as computeMd5, recognizeMedia
 * and uploadMedia write their outcome back into MediaRepository status and time fields, and upload
 * progress is pushed to a PublishSubject of Selection. CV on mobile data is capped per day through
 * counters in SessionState, which getCvStatus checks and increaseCvCount raises.
 */
package lorriren.util;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import lorriren.App;
import lorriren.app.JournalKit;
import lorriren.app.NetworkKit;
import lorriren.app.PathInfoKit;
import lorriren.sync.CvStatus;
import lorriren.sync.SyncManager;
import lorriren.selection.Selection;
import lorriren.model.LabelStore;
import lorriren.model.MediaRepository;
import lorriren.model.StreamManager;
import lorriren.model.MediaStore2;
import lorriren.model.SessionState;
import lorriren.model.cache.ThumbnailCache;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.CvInfo;
import lorriren.model.data.Journal;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.MediaFolder;
import lorriren.model.data.MediaItem;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.FileBytesBody;
import lorriren.model.ex.api.MediaUploadForm;
import lorriren.model.ex.api.data.NMediaComments;
import lorriren.model.ex.api.data.NMediaLikes;
import lorriren.model.ex.api.data.NMediaResponse;
import lorriren.model.ex.api.data.NQueryChunkResponse;
import lorriren.model.ex.api.data.NStreamMedia;
import lorriren.model.ex.api.data.NStreamUpdatesResponse;
import lorriren.model.ex.api.data.NUser;
import lorriren.model.contact.MediaStoreReader;
import lorriren.model.error.ApiException;
import lorriren.model.error.ClientException;
import lorriren.model.error.ServerException;
import lorriren.model.library.LibState;
import lorriren.model.util.SdcardUri;
import lorriren.model.chunk.FileChunk;
import lorriren.model.chunk.FileChunks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import solid.e.CollectionUtils;
import solid.util.FileMd5;
import solid.e.Logger;
import solid.e.StoragePathUtils;

public final class MediaSyncHelper {

    private static final String TAG = "SyncHelper";

    /**
     * Folder labels whose count field acts as a per-folder state: 1 lets media in that folder be
     * imported, and 2 marks it for removal in applyDirChanges.
     */
    private final LabelStore dirStore;
    /**
     * Persists the last scanned media id, the init and invalid flags, the sync switches and the
     * per-day mobile CV counters.
     */
    private final SessionState syncPrefs;
    private final MediaStore2 syncConfig;
    private final MediaRepository datastore;
    private final StreamManager streamStore;
    private final LorrirenApi apiService;
    private final MediaStoreReader localMediaStore;
    private final PathInfoKit pathResolver;
    private final NetworkKit networkState;
    /**
     * Receives a Journal error entry for each failed upload.
     */
    private final JournalKit uploadLog;
    private final Context context;

    public MediaSyncHelper(
        SessionState syncPrefs,
        MediaRepository datastore,
        LabelStore dirStore,
        StreamManager streamStore,
        MediaStore2 syncConfig,
        LorrirenApi apiService,
        MediaStoreReader localMediaStore,
        PathInfoKit pathResolver,
        NetworkKit networkState,
        JournalKit uploadLog) {
        // Taken from the App singleton rather than a parameter; it is only used to pass to
        // UserUpdateSync.
        this.context = App.getInstance();
        this.syncPrefs = syncPrefs;
        this.datastore = datastore;
        this.dirStore = dirStore;
        this.syncConfig = syncConfig;
        this.streamStore = streamStore;
        this.apiService = apiService;
        this.localMediaStore = localMediaStore;
        this.pathResolver = pathResolver;
        this.networkState = networkState;
        this.uploadLog = uploadLog;
    }

    /**
     * The newest media-store id is read before listing, and that value becomes the next starting
     * id whether or not anything is imported. Media skipped here is not listed again by later
     * scans; only applyDirChanges picks it up, once its folder changes state.
     */
    public SyncResult scanLocalMedia() {
        List<MediaFolder> saveDirs = dirStore.getLabels();
        long lastMediaId = syncPrefs.getScanMediaId();
        long newLastId = localMediaStore.getLatestMediaId();
        List<LocalMedia> localList = localMediaStore.listAfterId(lastMediaId);
        int scanCount = localList.size();
        int idx = 0;
        // Collects the parent folder of every scanned item, ignored ones included, so folders that
        // are not yet labelled are still found.
        Set<String> dirs = new HashSet<>();
        Iterator<LocalMedia> iter = localList.iterator();
        while (iter.hasNext()) {
            // The start time is only read when logging is on, because it is used for nothing but
            // the debug line.
            final long start = Logger.isEnabled() ? System.currentTimeMillis() : 0;
            LocalMedia local = iter.next();
            String dir = StoragePathUtils.getParentPath(local.path);
            dirs.add(dir);
            if (!shouldImport(saveDirs, local)) {
                if (Logger.isEnabled()) {
                    Logger.debug(TAG, "ignore local media " + (idx) + ", " + LogFormat.describeMedia(local));
                }
                // Removing through the iterator leaves localList holding exactly the media to
                // insert, so importCount is its size after the loop.
                iter.remove();
            } else if (Logger.isEnabled()) {
                long fileSize = local.path != null ? new File(local.path).length() : 0;
                long finish = System.currentTimeMillis();
                Logger.debug(TAG, "complete local media " + (idx) + ", size: "
                    + LogFormat.formatSize(fileSize) + ", duration: " + LogFormat.formatDuration(start, finish)
                    + ", " + LogFormat.describeMedia(local));
            }
            idx++;
        }
        int importCount = localList.size();
        if (Logger.isEnabled()) {
            Logger.info(TAG, "import new media to library, import " + importCount
                + ", ignore " + (scanCount - importCount) + ", scan " + scanCount
                + ", last scan id: " + lastMediaId + ", new scan id: " + newLastId);
        }
        // Saved before the insert, so a failing insert does not make the next scan list the same
        // range again.
        syncPrefs.setScanMediaId(newLastId);
        if (importCount > 0) {
            datastore.insertLocalMedia(localList);
        }
        // Runs on every scan, even when nothing was imported, and drops repository entries whose
        // files are gone.
        removeMissingFiles();
        SyncResult result = new SyncResult();
        result.importedCount = importCount;
        if (dirs.size() > 0) {
            // Only folders not yet in the label store come back, and they are stored as new
            // MediaFolder entries. dirPaths stays null when the scan listed nothing.
            List<String> newDirs = dirStore.findMissingLabels(dirs);
            List<MediaFolder> labels = new ArrayList<>();
            for (String newDir : newDirs) {
                if (Logger.isEnabled()) {
                    Logger.info(TAG, "find new media dir path " + newDir);
                }
                labels.add(new MediaFolder(newDir));
            }
            result.dirPaths = newDirs;
            if (labels.size() > 0) {
                dirStore.saveLabels(labels);
            }
        }
        if (!syncPrefs.isLibraryDeviceInited()) {
            syncPrefs.markLibraryDeviceInited();
        }
        return result;
    }

    /**
     * The first folder whose count is 1 and whose key matches the path decides. Returns false when
     * no folder matches, when the only matches have another count, or when the file is missing. As
     * a side effect, a successful match sets local.sourcePath.
     */
    private boolean shouldImport(List<MediaFolder> saveDirs, LocalMedia local) {
        for (MediaFolder dir : saveDirs) {
            if (dir.count != 1 || !dir.matchesKey(local.path)) {
                continue;
            }
            // Wait for the file write to complete if the media was captured recently.
            File file = new File(local.path);
            // Example: media created 3 000 ms ago passes the under-10 000 check and blocks here;
            // media created 12 s ago is checked at once.
            if (System.currentTimeMillis() - local.createdAt < 10_000) {
                Logger.debug(TAG, "media " + local.localId + " is captured in 10 seconds, wait a moment for file write complete");
                waitForFileWrite(file);
            }
            // check file not exist
            if (!file.exists()) {
                Logger.error(TAG, "media " + local.localId + " file not exist, import fail");
                return false;
            }
            // The SD-card style URI is built from the path alias of the full path plus the bare
            // file name.
            local.sourcePath = SdcardUri.buildUri(pathResolver.getPathAlias(local.path), file.getName());
            return true;
        }
        return false;
    }

    /**
     * Waits until the file exists and its size stops growing.
     */
    private void waitForFileWrite(File file) {
        // check 5 times for max 10 seconds
        int count = 0;
        // Polls at most 5 times at 2 s apart, about 10 s in all, then goes on even if the file
        // never appeared.
        while (!file.exists()) {
            SystemClock.sleep(2000);
            if (++count >= 5) {
                break;
            }
        }
        // wait until the file size stops growing
        long size;
        boolean notComplete = true;
        // Compares two lengths taken 5 s apart and stops at the first pair with no growth.
        // Example: 4 MB then 6 MB loops again; 6 MB then 6 MB exits.
        while (notComplete) {
            size = file.length();
            SystemClock.sleep(5000);
            notComplete = file.length() > size;
        }
    }

    /**
     * Checks every stored local media, not only the new ones. removeMediaByIds is called even when
     * the id list is empty.
     */
    private void removeMissingFiles() {
        List<LocalMedia> batch = datastore.getLocalMedia();
        List<Long> ids = new ArrayList<>();
        for (LocalMedia local : batch) {
            File file = new File(local.path);
            if (!file.exists()) {
                ids.add(local.localId);
            }
        }
        datastore.removeMediaByIds(ids);
    }

    /**
     * Whether the folder has state 1 now and had another state, or was missing, in the last list.
     */
    private boolean isNewDir(MediaFolder newDir, List<MediaFolder> lastDirs) {
        // Example: key "/a" with count 1 now and count 2 in lastDirs is new; count 1 in both is
        // not; a key missing from lastDirs counts as new.
        if (newDir.count != 1) {
            return false;
        }
        for (MediaFolder last : lastDirs) {
            if (newDir.key.equals(last.key)) {
                return last.count != 1;
            }
        }
        return true;
    }

    /**
     * Whether the folder has state 2 now and had state 1, or was missing, in the last list.
     */
    private boolean isRemovedDir(MediaFolder newDir, List<MediaFolder> lastDirs) {
        // Example: count 2 now and 1 before means removal; 2 in both does not; a key missing from
        // lastDirs also counts as removed.
        if (newDir.count != 2) {
            return false;
        }
        for (MediaFolder last : lastDirs) {
            if (newDir.key.equals(last.key)) {
                return last.count == 1;
            }
        }
        return true;
    }

    /**
     * A folder can never land in both sets, because isNewDir needs count 1 and isRemovedDir needs
     * count 2. Only importedCount is filled; dirPaths stays null.
     */
    public SyncResult applyDirChanges(List<MediaFolder> lastDirs, List<MediaFolder> newDirs) {
        Set<String> importDirs = new HashSet<>();
        Set<String> removeDirs = new HashSet<>();
        for (MediaFolder currDir : newDirs) {
            if (isNewDir(currDir, lastDirs)) {
                importDirs.add(currDir.key);
                if (Logger.isEnabled()) {
                    Logger.debug(TAG, "need import dir " + currDir.key);
                }
            } else if (isRemovedDir(currDir, lastDirs)) {
                removeDirs.add(currDir.key);
                if (Logger.isEnabled()) {
                    Logger.debug(TAG, "need remove dir " + currDir.key);
                }
            }
        }
        // Lists media in the newly enabled folders only, so media skipped by earlier scans of
        // those folders comes in here.
        List<LocalMedia> localList = localMediaStore.listInDirectories(importDirs);
        int scanCount = localList.size();
        int idx = 0;
        Iterator<LocalMedia> iter = localList.iterator();
        while (iter.hasNext()) {
            LocalMedia local = iter.next();
            // Checked against newDirs so the current folder states decide, plus the same
            // recent-capture wait and existence check as a scan.
            if (!shouldImport(newDirs, local)) {
                if (Logger.isEnabled()) {
                    Logger.debug(TAG, "ignore local media: " + LogFormat.describeMedia(local));
                }
                iter.remove();
            } else if (Logger.isEnabled()) {
                Logger.debug(TAG, "complete local media: " + LogFormat.describeMedia(local));
            }
            idx++;
        }
        int importCount = localList.size();
        if (Logger.isEnabled()) {
            Logger.info(TAG, "import delta media to library, import " + importCount
                + ", ignore " + (scanCount - importCount) + ", scan " + scanCount);
        }
        if (importCount > 0) {
            datastore.insertLocalMedia(localList);
        }
        if (removeDirs.size() > 0) {
            // Removal is by folder path, not by id, so every stored media under a removed folder
            // goes.
            datastore.removeLocalMediaByPath(removeDirs);
        }
        SyncResult result = new SyncResult();
        result.importedCount = importCount;
        return result;
    }

    /**
     * Every branch makes the same syncUpdates call. Only the first-run branch sets the cloud-init
     * flag afterwards, so if syncUpdates throws, the flag stays unset and the next call takes that
     * branch again.
     */
    public void syncAll(SyncManager syncManager, @Nullable rx.Subscriber<? super Integer> subscriber) {
        if (!syncPrefs.isCloudMediaInited()) {
            UserUpdateSync.syncUpdates(context, syncPrefs, apiService, datastore, streamStore,
                syncConfig, syncManager, subscriber);
            syncPrefs.markCloudMediaInited();
        } else if (syncPrefs.isLibraryInvalid()) {
            UserUpdateSync.syncUpdates(context, syncPrefs, apiService, datastore, streamStore,
                syncConfig, syncManager, subscriber);
        } else {
            UserUpdateSync.syncUpdates(context, syncPrefs, apiService, datastore, streamStore,
                syncConfig, syncManager, subscriber);
        }
    }

    public void refreshStream(long streamId) {
        pullStreamUpdates(streamId);
    }

    /**
     * Status becomes 2 when a cloud record with the same MD5 has a non-empty originalFid,
     * otherwise 0. The hash is stored through setMediaPath. A missing path or file deletes the
     * record instead.
     */
    public void computeMd5(LocalMedia local) {
        if (!TextUtils.isEmpty(local.path) && new File(local.path).exists()) {
            local.md5 = FileMd5.md5(local.path);
            datastore.setMediaPath(local.localId, local.md5);
            CloudMedia cloud = datastore.getCloudMediaByKey(local.md5);
            int status = (cloud == null || TextUtils.isEmpty(cloud.originalFid))
                ? 0 : 2;
            datastore.setMediaStatus(local.localId, status);
            if (Logger.isEnabled()) {
                Logger.info(TAG, "calculate md5: localId = " + local.localId
                    + ", filePath = " + local.path
                    + ", fileSize = " + local.fileSize
                    + ", generatedAt = " + local.generatedAt
                    + ", syncState = " + local.syncState
                    + ", md5 = " + local.md5);
            }
        } else {
            // The path of this local media is null or file not exist, delete it.
            datastore.deleteMedia(local.localId);
        }
        // Runs on both branches, so each call takes at least 200 ms.
        SystemClock.sleep(200);
    }

    public void markLocalDeleted(LocalMedia local) {
        // Writes -2 into the same field that recognizeMedia fills with -1 on failure, -3 for
        // video, or the CV id on success.
        datastore.setMediaTime(local.localId, -2L);
    }

    /**
     * Always false while offline. Callers must pass media with syncState 0, or this throws. A
     * syncPriority of 100 or more qualifies on any connection, and 1 to 99 on Wi-Fi. Everything else
     * falls to the sync settings: 0 on mobile qualifies only with sync and mobile sync both enabled.
     */
    public boolean needsCv(LocalMedia local) {
        boolean needsCv = false;
        if (networkState.isConnected()) {
            if (local.syncState == 0) {
                if (local.syncPriority >= 100) {
                    needsCv = true;
                } else if (local.syncPriority >= 1 && networkState.isWifiConnected()) {
                    needsCv = true;
                } else if (syncPrefs.isSyncEnabled()) {
                    if (networkState.isWifiConnected()) {
                        needsCv = true;
                    } else if (syncPrefs.isSyncInMobileEnabled()) {
                        needsCv = true;
                    }
                }
            } else {
                throw new IllegalStateException("local media sync_state must be 'no'");
            }
        }
        return needsCv;
    }

    /**
     * Returns false only when CV for an image fails; a missing file deletes the record and still
     * returns true. Videos never call the API.
     */
    public boolean recognizeMedia(LocalMedia local) {
        boolean success = true;
        if (!TextUtils.isEmpty(local.path) && new File(local.path).exists()) {
            if ("video".equals(local.format)) {
                CvInfo info = new CvInfo();
                // Videos get a fixed CvInfo with id -3 and tag 3, which is stored as both the time
                // value and the album.
                info.id = -3L;
                info.tags = new long[]{3L};
                datastore.setMediaTime(local.localId, info.id);
                datastore.setMediaAlbum(local.localId, info);
            } else {
                try {
                    // Images are sent as their cover thumbnail, not the full file; without a
                    // thumbnail the media is marked -1 and reported as failed.
                    File thumbFile = new ThumbnailCache().getCoverThumbFile(local);
                    if (thumbFile != null && thumbFile.exists()) {
                        // Any failure in this chain, including a null data field, lands in the
                        // catch below and marks the media -1.
                        CvInfo info = apiService.getMediaCv(MediaUploadForm.fromThumbnail(local, thumbFile)).data.toCV();
                        // An id of 0 from the service counts as a failed recognition, not a
                        // result.
                        if (info.id == 0) {
                            datastore.setMediaTime(local.localId, -1L);
                            success = false;
                        } else {
                            datastore.setMediaTime(local.localId, info.id);
                            datastore.setMediaAlbum(local.localId, info);
                        }
                        if (Logger.isEnabled()) {
                            Logger.info(TAG, "cv success, localId = " + local.localId + ", cv = " + info);
                        }
                    } else {
                        datastore.setMediaTime(local.localId, -1L);
                        success = false;
                    }
                } catch (Throwable e) {
                    Logger.error(TAG, "cv fail, localId = " + local.localId + e.toString());
                    datastore.setMediaTime(local.localId, -1L);
                    success = false;
                }
            }
        } else {
            // The path of this local media is null or file not exist, delete it.
            datastore.deleteMedia(local.localId);
        }
        return success;
    }

    /**
     * Upload a local media to cloud and store the relation in database.
     *
     * @param local the local media to upload
     */
    public CloudMedia uploadMedia(LocalMedia local,
                                  rx.subjects.PublishSubject<Selection> selector)
        throws IOException {
        File file;
        long start = System.currentTimeMillis();
        CloudMedia cloud = null;
        if (TextUtils.isEmpty(local.path)) {
            // The file path is null, delete it.
            datastore.deleteMedia(local.localId);
        } else {
            file = new File(local.path);
            // An empty file is handled like a missing one: the record is deleted and null is
            // returned.
            if (file.exists() && file.length() != 0) {
                // compute md5 of local media
                if (TextUtils.isEmpty(local.md5)) {
                    local.md5 = FileMd5.md5(local.path);
                    datastore.setMediaPath(local.localId, local.md5);
                }
                cloud = datastore.getCloudMediaByKey(local.md5);
                // A cloud record with the same MD5 means the bytes are already stored, so no
                // request is made and the media is marked status 2 at once.
                if (cloud != null) {
                    // this md5 already uploaded, no need to upload again
                    if (Logger.isEnabled()) {
                        Logger.info(TAG, "upload meta (" + local.md5 + ", " + local.localId
                            + ") skip, already uploaded as " + cloud.id);
                    }
                    datastore.setMediaStatus(local.localId, 2);
                    selector.onNext(
                        new Selection(local, cloud,
                            0,
                            2, 0));
                } else {
                    try {
                        // Status 5 is written and published before the request, then becomes 2 on
                        // success or 4 in the catch below.
                        datastore.setMediaStatus(local.localId, 5);
                        selector.onNext(new Selection(local, null,
                            0,
                            5, 0));

                        cloud = uploadWithRetry(local, file, selector);

                        // Linked before progress is published and before any stream is updated, so
                        // the stream step sees a stored relation.
                        datastore.linkCloudMedia(local, cloud);
                        selector.onNext(new Selection(local, cloud,
                            5,
                            2, 0));

                        long finish = System.currentTimeMillis();
                        if (Logger.isEnabled()) {
                            Logger.info(TAG, "upload media file (" + local.md5 + ", " + local.localId
                                + ") success, size " + LogFormat.formatSize(file.length())
                                + ", duration " + LogFormat.formatDuration(start, finish));
                        }
                        // cloud can be null when the API response carried no data; then no stream
                        // is updated. Each stream that queued this local media gets the new cloud
                        // id; a failure on one stream is only logged and neither stops the rest
                        // nor fails the upload.
                        if (cloud != null) {
                            long[] ids = streamStore.getStreamMediaIds(local.localId);
                            if (ids != null) {
                                for (long streamId : ids) {
                                    try {
                                        apiService.addMediaToStream(streamId, CollectionUtils.asList(new Long[]{cloud.id}));
                                        streamStore.setStreamMediaIds(streamId, local.localId);
                                        Logger.info(TAG, "add local media " + local.localId + " to stream " + streamId + " success");
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                        Logger.info(TAG, "add local media " + local.localId + " to stream " + streamId + " fail");
                                    }
                                }
                            }
                        }
                    } catch (Throwable t) {
                        long finish = System.currentTimeMillis();

                        // Fail type defaults to 3, becomes 1 for an ApiException network error and
                        // 2 for a server error. A ServerException records its message instead of
                        // toString.
                        int failType = 3;
                        String failInfo = t.toString();
                        if (t instanceof ServerException) {
                            failInfo = t.getMessage();
                        }
                        if (t instanceof ApiException) {
                            ApiException e = (ApiException) t;
                            if (e.isNetworkError()) {
                                failType = 1;
                            } else if (e.isServerError()) {
                                failType = 2;
                            }
                        }
                        datastore.updateMediaInfo(local.localId,
                            4, failType, failInfo);

                        // cloud is null here unless the failure came after uploadWithRetry
                        // returned, for example in linkCloudMedia.
                        uploadLog.log(Journal.error(failInfo, cloud));

                        selector.onNext(new Selection(local, cloud,
                            5,
                            4, 0));

                        Logger.error(TAG, "upload media file (" + local.localId + ", " + local.path + ") fail"
                            + ", size " + LogFormat.formatSize(file.length())
                            + ", duration " + LogFormat.formatDuration(start, finish)
                            + ", failType " + failType + ", failInfo " + failInfo);

                        // Codes 20206 and 20209 delete the local record, and 20202 and 20201
                        // overwrite the status 4 just written with 2; each of these returns null
                        // instead of throwing.
                        if (t instanceof ServerException) {
                            if (((ServerException) t).getCode() == 20206) {
                                datastore.deleteMedia(local.localId);
                                return null;
                            } else if (((ServerException) t).getCode() == 20209) {
                                datastore.deleteMedia(local.localId);
                                return null;
                            } else if (((ServerException) t).getCode() == 20202) {
                                Logger.error(TAG, "media image already uploaded, id=" + local.localId + ", md5=" + local.md5);
                                datastore.setMediaStatus(local.localId, 2);
                                return null;
                            } else if (((ServerException) t).getCode() == 20201) {
                                Logger.error(TAG, "media image md5 already exist, id=" + local.localId + ", md5=" + local.md5);
                                datastore.setMediaStatus(local.localId, 2);
                                return null;
                            }
                        }
                        // Only IOException or unchecked throwables can reach here, so the declared
                        // throws clause still covers this rethrow.
                        throw t;
                    }
                }
            } else {
                // The file size == 0 or file not exist, delete it.
                datastore.deleteMedia(local.localId);
            }
        }
        return cloud;
    }

    /**
     * Check if CV in mobile network is allowed today.
     */
    public CvStatus getCvStatus() {
        CvStatus status = null;
        if (!networkState.isConnected()) {
            status = CvStatus.WAIT_NETWORK;
        } else if (!networkState.isWifiConnected()) {
            int date = syncPrefs.getMobileLastDay();
            int count = syncPrefs.getMobileDayCount();
            int today = TimeFormatter.toJulianDay(System.currentTimeMillis());
            Logger.info(TAG, String.format("CV, today %d last day %d, day count %d", today, date, count));
            // Days are compared as Julian day numbers, so any change of day resets the counter,
            // not a 24-hour window.
            if (today != date) {
                syncPrefs.setMobileLastDay(today);
                syncPrefs.setMobileDayCount(0);
                status = CvStatus.OK;
            } else if (count < 1000) {
                status = CvStatus.OK;
            } else {
                status = CvStatus.WAIT_WIFI;
            }
        } else {
            status = CvStatus.OK;
        }
        return status;
    }

    public void increaseCvCount() {
        // Only CV on a mobile connection is counted, matching the only case getCvStatus limits.
        if (networkState.isConnected() && !networkState.isWifiConnected()) {
            int count = syncPrefs.getMobileDayCount();
            syncPrefs.setMobileDayCount(count + 1);
        }
    }

    public void fillMediaList(LibState state) {
        List<LocalMedia> media = datastore.getLocalMedia();
        // Hands the whole stored local media list to the library state as one full update.
        state.onFullUpdate(media);
    }

    /**
     * These getters delegate directly; which record each one returns is decided by
     * MediaRepository, not by their names here.
     */
    public LocalMedia getNextNoSyncMedia() {
        return datastore.getLastLocalMedia();
    }

    public LocalMedia getNextNoCvMedia() {
        return datastore.getFirstLocalMedia();
    }

    public LocalMedia getNextFailedMedia() {
        return datastore.getDefaultLocalMedia();
    }

    public long getStreamSyncTime() {
        return streamStore.getStreamSyncTime();
    }

    public int getFailedMediaCount() {
        return datastore.countLocalMedia();
    }

    public int getNoSyncMediaCount() {
        return datastore.countLocalMediaSynced();
    }

    /**
     * Pages through stream updates, 100 per request, from the cursor stored through getStreamName;
     * with no cursor it asks for the latest page. Each page is saved before the next is fetched,
     * and the cursor moves forward only when the server sends a non-empty prev.
     */
    private void pullStreamUpdates(long streamId) {
        if (Logger.isEnabled()) {
            Logger.info(TAG, "refresh stream media");
        }
        boolean hasMore = true;
        NStreamUpdatesResponse response = null;
        while (hasMore) {
            String pagePrev = streamStore.getStreamName(streamId);
            try {
                if (TextUtils.isEmpty(pagePrev)) {
                    response = apiService.listStreamUpdatesLatest(
                        streamId, 100);
                } else {
                    response = apiService.listStreamUpdates(
                        streamId, pagePrev, 100);
                }
            } catch (Throwable t) {
                if (t instanceof ServerException) {
                    int code = ((ServerException) t).getCode();
                    // These two codes delete the stream locally and return at once, skipping the
                    // flag clearing and init marking below; other errors are rethrown.
                    if (code == 20301 || code == 20302) {
                        streamStore.deleteStream(streamId);
                        return;
                    }
                }
                throw t;
            }
            if (Logger.isEnabled()) {
                Logger.info(TAG, "refresh stream id = " + streamId
                    + " prev = " + pagePrev
                    + (streamStore.getStream(streamId) != null
                    ? " name " + streamStore.getStream(streamId).name : ""));
            }
            // Saved in the order media, comments, likes, users, each step skipping a null array.
            saveStreamMedias(streamId, response.data.mediaList);
            saveStreamComments(streamId, response.data.mediaCommentsList);
            saveStreamLikes(streamId, response.data.mediaLikesList);
            saveStreamUsers(streamId, response.data.userList);
            // Without pagination, the loop stops.
            if (response.pagination != null) {
                if (!TextUtils.isEmpty(response.pagination.prev)) {
                    streamStore.setStreamName(streamId, response.pagination.prev);
                }
                hasMore = response.pagination.hasMore;
            } else {
                hasMore = false;
            }
        }
        streamStore.clearStreamFlag(streamId);
        // Checked before markStreamInited, so the first full pull of a stream emits nothing; later
        // pulls emit only the last page's response.
        if (streamStore.isStreamInited(streamId) && response != null) {
            streamStore.observeStreamFeedUpdates()
                .onNext(new Pair<>(streamId, response));
        }
        streamStore.markStreamInited(streamId);
    }

    /**
     * Deleted entries are collected by id and removed after the live ones are added, all in one
     * pass over the array.
     */
    private void saveStreamMedias(long streamId, NStreamMedia[] medias) {
        if (medias != null) {
            List<Long> removedStreamMedias = new ArrayList<>();
            List<MediaItem> streamMedias = new ArrayList<>();
            for (NStreamMedia m : medias) {
                if (m.deleted) {
                    removedStreamMedias.add(m.id);
                } else {
                    streamMedias.add(m.toStreamMedia(streamId));
                }
            }
            streamStore.addStreamMediaItems(streamId, streamMedias);
            streamStore.removeStreamMedia(streamId, removedStreamMedias);
        }
    }

    private void saveStreamComments(long streamId, NMediaComments[] comments) {
        if (comments != null) {
            for (NMediaComments c : comments) {
                streamStore.saveComments(streamId, c);
            }
        }
    }

    private void saveStreamLikes(long streamId, NMediaLikes[] likes) {
        if (likes != null) {
            for (NMediaLikes l : likes) {
                streamStore.saveLikes(streamId, l);
            }
        }
    }

    private void saveStreamUsers(long streamId, NUser[] users) {
        if (users != null) {
            List<Long> removedUsers = new ArrayList<>();
            for (NUser u : users) {
                if (u.deleted) {
                    // Deleted users are dropped from the stream and live ones are added or updated
                    // through addMediaRef.
                    streamStore.removeMediaRef(streamId, u.id);
                } else {
                    streamStore.addMediaRef(streamId, u.toUser());
                }
            }
            // The current stream id is emitted whenever the page carried any user entry, deleted
            // ones included.
            if (users.length > 0) {
                streamStore.emitCurrentStreamId(streamId);
            }
            if (Logger.isEnabled()) {
                Logger.info(TAG, "retrieve " + removedUsers.size() + " members");
            }
        }
    }

    private boolean isLargeFile(File file) {
        // 5242880 is 5 × 1024 × 1024, so a file of exactly 5 MiB still goes up in one request and
        // only larger files are chunked.
        return file.length() > 5242880L;
    }

    /**
     * A null response throws a ClientException; a response without data returns null, which
     * uploadMedia then links as is.
     */
    private CloudMedia fetchCloudMedia(LocalMedia local) throws IOException {
        NMediaResponse response = apiService.createMedia(
            MediaUploadForm.fromMedia(local));
        if (response == null) {
            throw ClientException.emptyResponse();
        }
        return response.data != null ? response.data.toCloudMedia() : null;
    }

    private CloudMedia uploadChunks(LocalMedia local, File file,
                                    rx.subjects.PublishSubject<Selection> selector)
        throws IOException {
        int length = (int) file.length();
        // The server returns a chunk session id and the byte ranges still missing, which lets an
        // interrupted upload continue.
        NQueryChunkResponse response = apiService.queryChunk(local.md5, length);
        long chunkId = response.data.id;
        int[][] gaps = response.data.gaps;
        // NOTE: calculate progress after chunk api calling
        int last = FileChunks.remainingLength(length, gaps);
        if (gaps != null && gaps.length > 0) {
            // Missing ranges are cut into pieces of at most 524288 bytes (512 KiB). With no gaps
            // no bytes are sent and the record is created straight away.
            for (FileChunk chunk : FileChunks.chunkRanges(length, gaps, 524288)) {
                apiService.uploadChunk(chunkId, chunk.start,
                    new FileBytesBody(file, chunk));
                last += chunk.length;
                // Multiplying by 100L keeps the math in long: with last at 30 000 000 bytes and
                // length 60 000 000, last × 100 would overflow an int, while the long gives 50.
                int p = (int) (last * 100L / length);
                selector.onNext(new Selection(local, null,
                    5, 5, p));
            }
        }
        NMediaResponse response1 = apiService.createMediaRecord(
            MediaUploadForm.fromChunk(local, chunkId));
        return response1.data != null ? response1.data.toCloudMedia() : null;
    }

    /**
     * Makes at most two attempts: only a network error on the first try is retried, after 1 s. A
     * second network error, any server error and any other ApiException are rethrown, and
     * exceptions that are not ApiException pass straight through.
     */
    private CloudMedia uploadWithRetry(LocalMedia local, File file,
                                       rx.subjects.PublishSubject<Selection> selector)
        throws IOException {
        int tries = 0;
        while (true) {
            tries++;
            try {
                CloudMedia cloud;
                if (isLargeFile(file)) {
                    cloud = uploadChunks(local, file, selector);
                } else {
                    cloud = fetchCloudMedia(local);
                }
                return cloud;
            } catch (ApiException e) {
                if (e.isNetworkError()) {
                    if (tries > 1) {
                        if (Logger.isEnabled()) {
                            Logger.error(TAG, "update media fail: " +
                                "network and retried, wait 1 second and next " + local.localId);
                        }
                        // wait and next
                        SystemClock.sleep(1_000);
                        throw e;
                    } else {
                        if (Logger.isEnabled()) {
                            Logger.error(TAG, "update media fail: " +
                                "network, wait 1 second and retry " + local.localId);
                        }
                        SystemClock.sleep(1_000);
                    }
                } else if (e.isServerError()) {
                    ServerException exception = (ServerException) e;
                    // A 5xx response waits 1 s before the rethrow and a 4xx does not; neither is
                    // retried here.
                    if (exception.status >= 500) {
                        if (Logger.isEnabled()) {
                            Logger.error(TAG, "update media fail: " +
                                "http 5xx, wait 1 second and next " + local.localId);
                        }
                        SystemClock.sleep(1_000);
                    } else {
                        if (Logger.isEnabled()) {
                            Logger.error(TAG, "update media fail: " +
                                "http 4xx, next " + local.localId);
                        }
                    }
                    throw e;
                } else {
                    // unknown
                    if (Logger.isEnabled()) {
                        Logger.error(TAG, "update media fail: " +
                            "unknown error, next " + local.localId);
                    }
                    throw e;
                }
            }
        }
    }

}
