/*
 * Backs the share and selection screen for one person and stream. The constructor takes the media
 * list and selection state out of the shared object store, and most methods delegate deleting,
 * recovery, sharing and export to shared helpers. The two delete paths use DeleteMediaOnSubscribe
 * and DeleteMixedOnSubscribe, which read the package-private API service, repository and ids; both
 * run on IO and deliver on the main thread. handleMediaSource picks an action from the photo
 * cache's source type.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhujing.everphotoly.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.action.MediaActions;
import lorriren.app.NetworkKit;
import lorriren.app.ObjectStore;
import lorriren.app.StreamMediaAdder;
import lorriren.app.StreamSpirit;
import lorriren.download.MediaDownloader;
import lorriren.model.MediaRepository;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.cache.PhotoCache;
import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.model.data.Person;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.ActionResult;
import lorriren.ui.select.MediaSelection;
import lorriren.util.rx.dialog.RxDialogs;
import solid.e.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SharePresenter4 {
    private final Activity activity;
    private final StreamMediaAdder mediaAdder;
    private final ObjectStore shareBucket;
    private final UserSettings appState;
    final MediaRepository mediaRepository;
    private final StreamManager streamManager;
    final LorrirenApi apiService;
    private final MediaStoreReader mediaStoreReader;
    private final StreamSpirit syncSpirit;

    /**
     * personId is sent with cloud deletions in DeleteMediaOnSubscribe; streamId keys both deletion
     * calls in DeleteMixedOnSubscribe.
     */
    final long personId;
    final long streamId;

    private MediaSelection selection;
    private List<Media> sharedMedia;

    public SharePresenter4(Activity activity, long personId, long streamId) {
        this.activity = activity;
        mediaAdder = (StreamMediaAdder) App.getInstance().getBean("session_async_kit");
        shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
        appState = (UserSettings) App.getInstance().getBean("app_state");
        mediaRepository = (MediaRepository) App.getInstance().getBean("lib_dao");
        streamManager = (StreamManager) App.getInstance().getBean("stream_dao");
        apiService = (LorrirenApi) App.getInstance().getBean("api");
        mediaStoreReader = new MediaStoreReader(activity.getApplicationContext());
        syncSpirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");

        this.personId = personId;
        this.streamId = streamId;

        List<Media> mediaList = (List<Media>) shareBucket.take("share.media_list");
        // A missing list becomes an empty one, so getMediaList never returns null. The two
        // selection values go to MediaSelection even when they are absent.
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }

        Boolean isAllSelected = (Boolean) shareBucket.take("share.in_selection");
        Set<MediaKey> selectedKeys = (Set<MediaKey>) shareBucket.take("share.media_selection");

        // Copied, so changes to sharedMedia don't alter the list object taken from the store.
        sharedMedia = new ArrayList<>(mediaList);
        selection = new MediaSelection(isAllSelected, selectedKeys);
    }

    public List<Media> getMediaList() {
        return sharedMedia;
    }

    public MediaSelection getSelection() {
        return selection;
    }

    public void saveSelection(MediaSelection selection) {
        // Written under the same keys the constructor reads them from.
        shareBucket.put("share.in_selection",
                selection.allSelected);
        shareBucket.put("share.media_selection",
                selection.media);
    }

    public Observable<Object> shareMediaItems(Activity activity, ActionResult actionResult,
                                              List<Media> mediaItems) {
        return mediaAdder.shareItems(activity, actionResult, mediaItems);
    }

    /**
     * deleteMedias, deleteFromRecycler and recoverMedias only forward to MediaActions with the
     * stores each one needs; their threading is whatever those observables use.
     */
    public Observable<Integer> deleteMedias(List<Media> mediaList) {
        return MediaActions.deleteMediaPermanently(mediaList,
                apiService, mediaRepository, mediaStoreReader);
    }

    public Observable<Integer> deleteFromRecycler(List<Media> mediaList) {
        return MediaActions.deleteRemoteMedia(mediaList, apiService, mediaRepository);
    }

    public Observable<Integer> recoverMedias(List<? extends Media> mediaList) {
        return MediaActions.moveMediaToRecycle(mediaList,
                apiService, mediaRepository, syncSpirit);
    }

    public Observable<Void> deleteCloudMedia(List<Media> mediaList) {
        return Observable.create(new DeleteMediaOnSubscribe(this, mediaList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Void> deleteMixedMedia(List<Media> mediaList) {
        return Observable.create(new DeleteMixedOnSubscribe(this, mediaList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Person getPerson() {
        return mediaRepository.getPersonById(personId);
    }

    public void handleMediaSource(Media media) {
        int source = PhotoCache.getSourceType(media);
        // Type 2 takes the download path, and the method returns after it so the branches below
        // never run for it.
        if (source == 2) {
            MediaDownloader downloader = MediaDownloader.getInstance();
            NetworkKit networkSpirit = (NetworkKit)
                    App.getInstance().getBean("network_spirit");
            // With no connection, an error toast is shown. On a connection that is not Wi-Fi, the
            // traffic warning dialog asks for confirmation first. On Wi-Fi, the download is queued
            // straight away.
            if (!networkSpirit.isConnected()) {
                ToastUtils.showToast(activity, R.string.network_bad_info);
            } else if (!networkSpirit.isWifiConnected()) {
                RxDialogs.trafficWarning(activity)
                        .subscribe(new ExportAfterDownloadAction(this, downloader, media));
            } else {
                downloader.enqueue(Collections.singletonList(media));
            }
            return;
        }

        // Types 1 and 4 show a toast with a text prefix and the local file's absolute path, type 3
        // shows a fixed message, and any other type does nothing.
        if (source == 1) {
            File file = PhotoCache.getLocalFile(media);
            ToastUtils.showToast(activity, "原图位置：" + file.getAbsolutePath());
        } else if (source == 4) {
            File file = PhotoCache.getLocalFile(media);
            ToastUtils.showToast(activity, "本地未同步图片：" + file.getAbsolutePath());
        } else if (source == 3) {
            ToastUtils.showToast(activity, "原图还未上传");
        }
    }

    public void exportMedia(MediaKey mediaKey) {
        ApiRequests.exportMedia(activity, mediaRepository, streamManager, mediaKey)
                .subscribe(new StringSubscriber(this));
    }

    void openEditor(String path) {

        File inFile = new File(path);

        // Builds an edit request for the file as an image, granting read permission to the
        // receiving app, then shows a chooser titled with the edit string that also lists the same
        // intent as an initial choice.
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(Uri.fromFile(inFile), "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(intent, activity.getString(R.string.edit));
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {intent});

        activity.startActivity(chooser);
    }
}
