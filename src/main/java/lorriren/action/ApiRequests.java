package lorriren.action;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.MediaRepository;
import lorriren.model.MediaStore2;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.model.data.MediaList;
import lorriren.model.data.SecretDigit;
import lorriren.model.data.Stream;
import lorriren.model.data.StreamFeed;
import lorriren.model.data.User;
import lorriren.model.error.ClientException;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NResponse;
import lorriren.model.ex.api.data.NUsersResponse;
import lorriren.model.contact.MediaStoreReader;
import lorriren.model.util.DateFormats;
import lorriren.ui.select.FaceTarget;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.SecretFiles;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

import solid.e.CollectionUtils;
import solid.e.FileOps;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// UI 内业务操作
public final class ApiRequests {

    /**
     * A single-thread executor runs tasks one at a time in the order they are submitted, so
     * settings posts handed to it do not overlap.
     */
    private static Executor executor = Executors.newSingleThreadExecutor();

    /**
     * A feed counts as new only if it is non-null, was not posted by userId, and was created after
     * the last read oplog stored for target.
     */
    public static boolean isNewFeed(StreamManager streams, long userId, long target, StreamFeed feed) {
        return feed != null && streams.getOplogReadOplog(target) < DateFormats.parseTime(feed.createdAt) && feed.userId != userId;
    }

    public static rx.Observable<MediaList> fetchFeed(LorrirenApi api, long feedId) {
        return rx.Observable.create(new FeedLoader(api, feedId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static rx.Observable<Void> deleteFeed(LorrirenApi api, long feedId) {
        return rx.Observable.create(new DeleteAlbumAction(api, feedId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static rx.Observable<Void> ignoreFeed(LorrirenApi api, long feedId) {
        return rx.Observable.create(new RestoreAction(api, feedId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static rx.Observable<Stream> addMediaToAlbum(LorrirenApi api, StreamSpirit spirit,
                                                long userId, String sourceSId) {
        return addMediaToAlbum(api, spirit, userId, sourceSId, new ArrayList<Long>());
    }

    public static rx.Observable<Stream> addMediaToAlbum(LorrirenApi api, final StreamSpirit spirit,
                                                long userId, String queryStr, List<Long> peopleIds) {
        return rx.Observable.create(new StreamLoadAction(api, userId, queryStr, peopleIds, spirit))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static rx.Observable<List<MosaicSection>> loadMosaics(MediaStoreReader loader,
                                                         String cameraName) {
        return rx.Observable.create(new SortedMosaicAction(loader, cameraName))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static rx.Observable<List<Media>> loadAlbumMedia(MediaStoreReader loader,
                                                    String objectId) {
        return rx.Observable.create(new SortedMediaAction(loader, objectId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @NonNull
    public static List<LocalMedia> queryLocalMedia(MediaStoreReader loader) {
        return loader.listAll();
    }

    public static rx.Observable<List<Media>> loadMediaByUri(final MediaStoreReader mediaStoreReader, final Uri uri) {
        return rx.Observable.create(new SingleMediaAction(mediaStoreReader, uri))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static rx.Observable<List<LocalMedia>> loadMediaByUris(final MediaStoreReader mediaStoreReader, final List<Uri> uri) {
        return rx.Observable.create(new UriMediaAction(uri, mediaStoreReader))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static rx.Observable<FaceTarget> loadMediaPicker(Activity activity) {
        return loadMediaPicker(activity, 0);
    }

    public static rx.Observable<FaceTarget> loadMediaPicker(Activity activity, long id) {
        return rx.Observable.create(new PickFaceAction(activity, id));
    }

    /**
     * Keys come back only for request code 100 with RESULT_OK; anything else yields an empty list.
     * Ids that MediaKey.parse rejects (returns null for) are dropped.
     */
    public static List<MediaKey> parseSelectedMediaKeys(int request, int result, Intent data) {
        List<MediaKey> keyList = new ArrayList<>();
        if (request == 100 && result == Activity.RESULT_OK) {
            String[] ids = data.getStringArrayExtra("selected_media_keys");
            for (String id : ids) {
                MediaKey key = MediaKey.parse(id);
                if (key != null) {
                    keyList.add(key);
                }
            }
        }
        return keyList;
    }

    public static rx.Observable<List<User>> fetchAlbums(MediaStore2 mediaStore) {
        return rx.Observable.create(new AlbumListLoader(mediaStore));
    }

    public static rx.Observable<List<User>> fetchAlbumsExcluding(final MediaStore2 mediaStore,
                                                         final StreamManager streamManager, final long excludeObjectId) {
        return rx.Observable.create(new ExcludedAlbumLoader(mediaStore, streamManager, excludeObjectId));
    }

    public static rx.Observable<List<User>> fetchSortedAlbums(MediaStore2 mediaStore) {
        return rx.Observable.create(new AlbumListSorter(mediaStore));
    }

    public static rx.Observable<List<SecretDigit>> fetchContacts(final SessionState user) {

        return rx.Observable.create(new ContactListLoader(user));
    }

    public static void autoSyncContacts(final Context activity, final LorrirenApi api, final SessionState user) {
        long current = System.currentTimeMillis();
        long uploadTime = user.getContactUploadTime();
        // 10 days in milliseconds is 864,000,000, which still fits in an int.
        int TEN_DAYS = 10 * 24 * 3600 * 1000;
        // Contacts are re-uploaded at most once per ten days, measured from the time the last
        // upload returned.
        if (current - uploadTime < TEN_DAYS) {
            return;
        }
        fetchContacts(user).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ContactSyncSubscriber(api, user, activity));
    }

    public static rx.Observable<NUsersResponse> uploadContacts(final LorrirenApi api,
                                                       final List<SecretDigit> contacts, final SessionState user) {
        return rx.Observable.create(new ContactUploader(api, contacts, user));
    }

    public static rx.Observable<NResponse> fetchFeedPage(LorrirenApi api, long feedId) {
        return rx.Observable.create(new FeedResponseLoader(api, feedId));
    }

    /**
     * The local setting changes first, whatever the server post does; the server receives 1 for on
     * and 0 for off.
     */
    public static void setAutoBackup(SessionState user, LorrirenApi api, boolean checked) {
        user.setSyncEnabled(checked);

        ArrayMap<String, Integer> data = new ArrayMap<>();
        data.put("auto_backup", checked ? 1 : 0);

        postSettings(api, data);
    }

    static void sortAlbumsByPath(List<User> albums) {
        Collections.sort(albums, new AlbumComparator());
    }

    /**
     * Both arrays are compared one segment at a time, ignoring case, and the first differing
     * segment decides. If one array is a prefix of the other, they compare equal. When only the
     * first array is empty, it sorts first.
     */
    static int compareAlbumPaths(User group1, User group2) {
        String[] dirs1 = group1.getDisplayPinyin();
        String[] dirs2 = group2.getDisplayPinyin();
        if (CollectionUtils.isArrayEmpty(dirs1)) {
            return -1;
        } else if (CollectionUtils.isArrayEmpty(dirs2)) {
            return 1;
        } else {
            int i;
            for (i = 0; i < dirs1.length && i < dirs2.length; i++) {
                int result = dirs1[i].compareToIgnoreCase(dirs2[i]);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }
    }

    static void sortAlbumsByTitle(List<User> albums) {
        Collections.sort(albums, new MediaSortComparator());
    }

    private static rx.Observable<Integer> processMediaBatch(
            LorrirenApi api, MediaRepository mediaRepository,
            Collection<CloudMedia> cloudMedias, boolean encrypted) {
        return rx.Observable.create(new HideMediaAction(cloudMedias, api, encrypted, mediaRepository))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Only CloudMedia items are passed on. Other media are left out, though tSize and the dialog
     * maximum count every item.
     */
    public static void decryptMedia(final Context context, Collection<Media> medias,
                                    final rx.Subscriber<? super Object> subscriber) {
        final MediaRepository mediaRepository = (MediaRepository) App.getInstance()
                .getBean("lib_dao");
        final LorrirenApi api =
                (LorrirenApi) App.getInstance().getBean("api");

        final ProgressDialog decryptDialog = new ProgressDialog(context);
        decryptDialog.show();
        final int tSize = medias.size();
        decryptDialog.setMax(tSize);
        String text = context.getString(R.string.decrypted_progress, 0, tSize);
        decryptDialog.setMessage(text);

        final List<CloudMedia> cloudMedias = new ArrayList<>();

        for (Media media : medias) {
            if (media instanceof CloudMedia) {
                cloudMedias.add((CloudMedia) media);
            }
        }

        processMediaBatch(api, mediaRepository, cloudMedias, false)
                .subscribe(new DecryptCompleteAction(mediaRepository, cloudMedias, context,
                        decryptDialog, tSize, subscriber));
    }


    /**
     * Any LocalMedia in the input rejects the whole batch with encryptingForbidden before a dialog
     * is shown or any flag is set.
     */
    public static void encryptMedia(final rx.Subscriber<? super Object> subscriber,
                                    final Context context, Collection<Media> medias) {

        final MediaRepository mediaRepository = (MediaRepository) App.getInstance()
                .getBean("lib_dao");
        final LorrirenApi api =
                (LorrirenApi) App.getInstance().getBean("api");
        final StreamSpirit spirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");
        final MediaStoreReader mediaStoreReader = new MediaStoreReader(context);

        final List<CloudMedia> cloudMedias = new ArrayList<>();
        final List<LocalMedia> localMedias = new ArrayList<>();

        // The hidden directory must exist before anything else runs. If it cannot be created, the
        // subscriber gets an error and no dialog appears.
        String path = SecretFiles.secretDirPath(context);
        if (!FileOps.ensureDir(path)) {
            Exception exception = new Exception("创建隐藏目录失败：" + path);
            subscriber.onNext(exception);
            return;
        }
        boolean needSetFlag = false;
        for (Media media : medias) {
            if (media instanceof LocalMedia) {
                needSetFlag = true;
            }
        }

        if (needSetFlag) {
            subscriber.onError(ClientException.encryptingForbidden());
            return;
        }
        final ProgressDialog encryptDialog = new ProgressDialog(context);
        encryptDialog.show();
        final int tSize = medias.size();
        encryptDialog.setMax(tSize);
        String text = context.getString(R.string.encrypted_dialog);
        encryptDialog.setMessage(text);
        for (Media media : medias) {
            if (media instanceof CloudMedia) {
                CloudMedia cloudMedia = (CloudMedia) media;
                LocalMedia localMedia = mediaRepository.toLocalMedia(media);
                if (localMedia == null) {
                    cloudMedias.add(cloudMedia);
                    continue;
                } else if (2 == localMedia.syncState) {
                    cloudMedias.add(cloudMedia);
                } else {
                    localMedias.add(localMedia);
                }
            } else if (media instanceof LocalMedia) {
                LocalMedia localMedia = (LocalMedia) media;
                if (localMedia.syncState == 0) {
                    localMedias.add(localMedia);
                }
            }

            // Every item with a local counterpart is flagged 1 before the batch is processed, so
            // the flag is already set while the upload is running.
            LocalMedia mediaByLocalId = mediaRepository.toLocalMedia(media);
            if (mediaByLocalId != null) {
                mediaRepository.setMediaFlag(mediaByLocalId.localId, 1);
            }

        }

        processMediaBatch(api, mediaRepository, cloudMedias, true)
                .subscribe(new EncryptCompleteAction(cloudMedias, mediaRepository, mediaStoreReader, context,
                        encryptDialog, tSize, subscriber));

        // The delete handler subscribes to the upload events as soon as the batch has started.
        spirit.events.subscribe(new MediaDeleteAction(path, mediaStoreReader));
    }

    public static void setCellularBackup(SessionState user, LorrirenApi api,
                                         boolean checked) {
        user.setSyncInMobileEnabled(checked);

        ArrayMap<String, Integer> data = new ArrayMap<>();
        data.put("cellular_backup", checked ? 1 : 0);

        postSettings(api, data);
    }

    /**
     * The result of the post is not passed back to any caller.
     */
    private static void postSettings(final LorrirenApi api, final Map<String, Integer> data) {
        rx.Observable.create(new SubmitMapAction(api, data))
                .subscribeOn(rx.schedulers.Schedulers.from(executor))
                .subscribe(new IgnoreErrorSubscriber());
    }

    public static void postFreeSpaceFlag(final LorrirenApi api) {
        final ArrayMap<String, Integer> data = new ArrayMap<>();
        data.put("free_space", 1);
        postSettings(api, data);
    }

    /**
     * The path and localId are joined with no separator, so path must end with one. For example,
     * "/d/secret/" plus 42 gives "/d/secret/42".
     */
    static File buildHiddenFile(String path, LocalMedia e) {
        return new File(path + e.localId);
    }

    static void updateProgressDialog(Context context, ProgressDialog encryptDialog, int i, int tSize) {
        rx.Observable.create(new ProgressUpdateAction(encryptDialog, context, i, tSize))
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe();
    }

    public static rx.Observable<String> exportMedia(Context context, MediaRepository mediaRepository,
                                            StreamManager streamManager, @NonNull MediaKey mediaKey) {

        return rx.Observable.create(new MediaPathAction(mediaKey, mediaRepository, streamManager, context))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static rx.Observable<String> resolveMediaPath(Context context, @Nullable Media media) {
        return rx.Observable.create(new DownloadAction(media, context)).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
